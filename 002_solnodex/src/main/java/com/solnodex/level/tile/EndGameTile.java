/*
 * A tile kind that answers true to endGame() and keeps every other Tile default.
 */
package com.solnodex.level.tile;

import com.solnodex.graphics.Sprite;

public class EndGameTile extends Tile
{
    public EndGameTile(Sprite sprite)
    {
        super(sprite);
    }

    @Override
    public boolean endGame()
    {
        return true;
    }
}
