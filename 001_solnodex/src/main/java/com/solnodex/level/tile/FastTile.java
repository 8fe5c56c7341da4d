package com.solnodex.level.tile;

import com.solnodex.graphics.Sprite;

/**
 * Sand that speeds the player up.
 */
public class FastTile extends Tile
{
	public FastTile(Sprite sprite)
	{
		super(sprite);
	}

	public boolean fast()
	{
		return true;
	}
}
