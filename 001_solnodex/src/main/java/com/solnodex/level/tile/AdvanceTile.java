package com.solnodex.level.tile;

import com.solnodex.graphics.Sprite;

/**
 * The sinkhole that leads to the next level.
 */
public class AdvanceTile extends Tile
{
	public AdvanceTile(Sprite sprite)
	{
		super(sprite);
	}

	public boolean advance()
	{
		return true;
	}
}
