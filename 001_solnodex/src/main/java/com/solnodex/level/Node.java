package com.solnodex.level;

import com.solnodex.util.Vector2i;

/**
 * A tile on a path: the node it was reached from, the cost so far and that cost plus the estimate
 * to the goal.
 */
public class Node {

	public Vector2i tile;
	public Node parent;
	public double gCost, fCost;

	public Node(Vector2i tile, Node parent, double gCost, double hCost) {
		this.tile = tile;
		this.parent = parent;
		this.gCost = gCost;
		this.fCost = gCost + hCost;
	}
}
