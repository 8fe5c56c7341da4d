package com.solnodex.level.tile;

import com.solnodex.graphics.Sprite;

/**
 * A tile that stops the player.
 */
public class SolidTile extends Tile
{
    public SolidTile(Sprite sprite)
    {
        super(sprite);
    }

    @Override
    public boolean solid()
    {
        return true;
    }
}
