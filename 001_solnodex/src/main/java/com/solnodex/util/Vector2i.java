/*
 * An immutable pair of integer tile coordinates, used by path finding.
 */
package com.solnodex.util;

public class Vector2i {

	private final int x, y;

	public Vector2i(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
