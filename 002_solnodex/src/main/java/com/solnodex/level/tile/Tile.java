/*
 * Defines the tile kinds of every world as shared static instances, each holding a sprite plus
 * behaviour predicates. The predicates answer false here, and each subclass overrides one of them,
 * as CheckpointTile does with checkPoint. Because one instance stands for every cell of its kind,
 * a tile carries no position, and render receives the cell coordinates instead. The col_ constants
 * are ints of the same form that LoadLevel copies from level image pixels, grouped by world.
 */
package com.solnodex.level.tile;

import com.solnodex.graphics.Screen;
import com.solnodex.graphics.Sprite;

public class Tile
{
    public Sprite sprite;

    /**
     * A SolidTile built from the void sprite.
     */
    public static Tile voidTile = new SolidTile(Sprite.voidSprite);

    public static Tile earth_air = new BackgroundTile(Sprite.earth_air);
    /**
     * Air and solid air share one sprite and differ only in tile class, so they look alike in a
     * level but are separate tile kinds.
     */
    public static Tile earth_solid_air = new SolidTile(Sprite.earth_air);
    public static Tile earth_grass = new SolidTile(Sprite.earth_grass);
    public static Tile earth_dirt = new SolidTile(Sprite.earth_dirt);
    public static Tile stonebrick = new SolidTile(Sprite.stonebrick);
    public static Tile earth_stone = new SolidTile(Sprite.earth_stone);
    public static Tile earth_stonespikes = new KillTile(Sprite.earth_stonespikes);
    public static Tile earth_stonespikes_blood = new KillTile(Sprite.earth_stonespikes_blood);

    public static Tile mycophla_air = new BackgroundTile(Sprite.mycophla_air);
    public static Tile mycophla_solid_air = new SolidTile(Sprite.mycophla_air);
    public static Tile mycophla_grass = new SolidTile(Sprite.mycophla_grass);
    public static Tile mycophla_dirt = new SolidTile(Sprite.mycophla_dirt);
    public static Tile mycophla_spikes = new KillTile(Sprite.mycophla_spikes);

    public static Tile iclops_air = new BackgroundTile(Sprite.iclops_air);
    public static Tile iclops_solid_air = new SolidTile(Sprite.iclops_air);
    public static Tile iclops_ice = new SolidTile(Sprite.iclops_ice);
    public static Tile iclops_grass = new SolidTile(Sprite.iclops_grass);
    public static Tile iclops_stone = new SolidTile(Sprite.iclops_stone);
    public static Tile iclops_spike = new KillTile(Sprite.iclops_spike);

    public static Tile nethlar_air = new BackgroundTile(Sprite.nethlar_air);
    public static Tile nethlar_solid_air = new SolidTile(Sprite.nethlar_air);
    public static Tile nethlar_rack = new SolidTile(Sprite.nethlar_rack);
    public static Tile nethlar_lava = new KillTile(Sprite.nethlar_lava);

    public static Tile castletopia_bricks = new SolidTile(Sprite.castletopia_bricks);
    public static Tile castletopia_bricks_dark = new BackgroundTile(Sprite.castletopia_bricks_dark);
    public static Tile castletopia_bricks_dark_solid = new SolidTile(Sprite.castletopia_bricks_dark);
    public static Tile castletopia_pic_ct = new BackgroundTile(Sprite.castletopia_pic_ct);
    public static Tile castletopia_pic_happy = new BackgroundTile(Sprite.castletopia_pic_happy);
    public static Tile castletopia_bricks_spikes = new KillTile(Sprite.castletopia_bricks_spikes);

    /**
     * Of the four teleporter quarters only BR is a TeleportTile, so teleporter() is true only on
     * the bottom-right quarter; the other three are background tiles.
     */
    public static Tile teleporter_TL = new BackgroundTile(Sprite.teleporter_TL);
    public static Tile teleporter_TR = new BackgroundTile(Sprite.teleporter_TR);
    public static Tile teleporter_BL = new BackgroundTile(Sprite.teleporter_BL);
    public static Tile teleporter_BR = new TeleportTile(Sprite.teleporter_BR);

    public static Tile checkPoint = new CheckpointTile(Sprite.checkPoint);

    public static Tile lever = new EndGameTile(Sprite.lever);

    // Earth Colors
    public static final int col_earth_solid_air      = 0xFF000000;
    public static final int col_earth_grass          = 0xFF00FF00;
    public static final int col_earth_dirt           = 0xFF281000;
    public static final int col_earth_stone          = 0xFF787878;
    public static final int col_earth_stonespikes    = 0xFF8E8E8E;
    public static final int col_earth_stonespikes_blood    = 0xFFFF4242;
    // Mycophla Colors
    public static final int col_mycophla_air         = 0xFF000001;
    public static final int col_mycophla_solid_air   = 0xFF111110;
    public static final int col_mycophla_grass       = 0xFF2810EC;
    public static final int col_mycophla_dirt        = 0xFF281093;
    public static final int col_mycophla_spikes      = 0xFF3617D3;

    // Iclops Colors
    public static final int col_iclops_air           = 0xFF00FFFF;
    public static final int col_iclops_solid_air     = 0xFF00AFAF;
    public static final int col_iclops_ice           = 0xFFD9FFFF;
    public static final int col_iclops_grass         = 0xFFF4FFFF;
    public static final int col_iclops_spike         = 0xFFF4CDFF;
    // Nethlar Colors
    public static final int col_nethlar_air          = 0xFFB90200;
    public static final int col_nethlar_solid_air    = 0xFF8C0200;
    public static final int col_nethlar_rack         = 0xFFCD0069;
    public static final int col_nethlar_lava         = 0xFFCD0033;
    // Castletopia Colors
    public static final int col_castletopia_bricks              = 0xFF828282;
    public static final int col_castletopia_bricks_dark         = 0xFF565656;
    public static final int col_castletopia_bricks_dark_solid   = 0xFF383838;
    public static final int col_castletopia_pic_ct              = 0xFFFF4600;
    public static final int col_castletopia_pic_happy           = 0xFFFFD800;
    public static final int col_castletopia_bricks_spikes       = 0xFF7A7A7A;

    // teleporters
    public static final int col_teleporter_TL            = 0xFF0072C4;
    public static final int col_teleporter_TR            = 0xFF007BD3;
    public static final int col_teleporter_BL            = 0xFF0062A8;
    public static final int col_teleporter_BR            = 0xFF0094FF;

    // checkpoints
    public static final int col_checkPoint            = 0xFFB61110;

    // end levels
    public static final int col_lever            = 0xFF828246;

    public Tile(Sprite sprite)
    {
        this.sprite = sprite;
    }

    public void render(int x, int y, Screen screen)
    {
        // Cell coordinates are shifted left by 4 into pixels, so cell (3,2) is drawn at (48,32).
        screen.renderTile(x << 4, y << 4, this);
    }

    /**
     * A plain Tile answers false to every predicate, so it is non-solid and has no effect, and a
     * subclass overrides only the predicate it turns on.
     */
    public boolean solid()
    {
        return false;
    }

    public boolean kill()
    {
        return false;
    }

    public boolean teleporter()
    {
        return false;
    }

    public boolean checkPoint()
    {
        return false;
    }

    public boolean endGame()
    {
        return false;
    }
}
