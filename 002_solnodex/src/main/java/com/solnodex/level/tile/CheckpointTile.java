/*
 * A tile kind that answers true to checkPoint() and keeps every other Tile default.
 */
package com.solnodex.level.tile;

import com.solnodex.graphics.Sprite;

public class CheckpointTile extends Tile
{

    public CheckpointTile(Sprite sprite)
    {
        super(sprite);
    }

    @Override
    public boolean checkPoint()
    {
        return true;
    }
}
