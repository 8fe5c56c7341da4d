package com.solnodex.level.tile;

import com.solnodex.graphics.Sprite;

/**
 * A tile that costs a life; it is not solid.
 */
public class KillTile extends Tile
{
    public KillTile(Sprite sprite)
    {
        super(sprite);
    }

    @Override
    public boolean kill()
    {
        return true;
    }
}
