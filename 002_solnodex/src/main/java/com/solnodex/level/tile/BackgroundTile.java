package com.solnodex.level.tile;

import com.solnodex.graphics.Sprite;

/**
 * A tile that only shows.
 */
public class BackgroundTile extends Tile
{
    public BackgroundTile(Sprite sprite)
    {
        super(sprite);
    }
}
