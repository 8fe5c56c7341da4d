package com.solnodex.level.tile;

import com.solnodex.graphics.Sprite;

/**
 * Sand that teleports the player.
 */
public class TeleportTile extends Tile
{
	public TeleportTile(Sprite sprite)
	{
		super(sprite);
	}

	public boolean teleport()
	{
		return true;
	}
}
