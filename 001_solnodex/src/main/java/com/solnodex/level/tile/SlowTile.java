package com.solnodex.level.tile;

import com.solnodex.graphics.Sprite;

/**
 * Sand that slows the player.
 */
public class SlowTile extends Tile
{
	public SlowTile(Sprite sprite)
	{
		super(sprite);
	}

	public boolean slow()
	{
		return true;
	}
}
