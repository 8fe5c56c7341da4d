package com.solnodex.level.tile;

import com.solnodex.graphics.Sprite;

/**
 * The void outside a map, which nothing walks into.
 */
public class VoidTile extends Tile
{
	public VoidTile(Sprite sprite)
	{
		super(sprite);
	}

	public boolean solid()
	{
		return true;
	}
}
