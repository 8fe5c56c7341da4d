package com.solnodex.level.tile;

import com.solnodex.graphics.Sprite;

/**
 * A tile that stops mobs.
 */
public class SolidTile extends Tile
{
	public SolidTile(Sprite sprite)
	{
		super(sprite);
	}

	public boolean solid()
	{
		return true;
	}
}
