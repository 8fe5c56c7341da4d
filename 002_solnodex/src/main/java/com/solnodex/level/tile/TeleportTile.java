/*
 * A tile kind that answers true to teleporter() and keeps every other Tile default.
 */
package com.solnodex.level.tile;

import com.solnodex.graphics.Sprite;

public class TeleportTile extends Tile
{
    public TeleportTile(Sprite sprite)
    {
        super(sprite);
    }

    @Override
    public boolean teleporter()
    {
        return true;
    }
}
