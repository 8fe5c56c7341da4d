/*
 * Defines the base tile kind, shared static tile instances that each pair a subclass with a
 * sprite, and the ARGB colours that identify each tile in a map image. The flag methods here all
 * return false, so a kind reports a behaviour only when its subclass overrides the matching
 * method. Rendering turns tile coordinates into pixel coordinates before handing the tile to the
 * screen.
 */
package com.solnodex.level.tile;

import com.solnodex.graphics.Screen;
import com.solnodex.graphics.Sprite;

public class Tile
{
	public int x, y;
	public Sprite sprite;
	
	public Tile(Sprite sprite)
	{
		this.sprite = sprite;
	}
	
	/**
	 * Each kind is a single shared instance: the sprite sets how it looks, and the subclass sets
	 * its flags.
	 */
	public static Tile voidTile = new VoidTile(Sprite.voidSprite);
	
	public static Tile grass = new BackgroundTile(Sprite.grass);
	
	public static Tile stone = new SolidTile(Sprite.stone);
	
	public static Tile sand = new BackgroundTile(Sprite.sand);
	
	public static Tile sandCoral = new BackgroundTile(Sprite.sandCoral);
	
	public static Tile orangePlant = new BackgroundTile(Sprite.orangePlant);
	
	public static Tile sinkHoleExit = new AdvanceTile(Sprite.sinkHoleExit);
	
	public static Tile shell = new BackgroundTile(Sprite.shell);
	
	public static Tile slowSand = new SlowTile(Sprite.slowSand);
	
	public static Tile blueShell = new BackgroundTile(Sprite.blueShell);
	
	public static Tile fastSand = new FastTile(Sprite.fastSand);
	
	public static Tile teleportSand = new TeleportTile(Sprite.teleportSand);
	
	public static Tile sandWater = new SolidTile(Sprite.sandWater);
	
	public static Tile brightSand = new BackgroundTile(Sprite.brightSand);

	/**
	 * The colour that stands for each tile in a map image, as BufferedImage.getRGB returns it.
	 */
	public static final int col_grass = 0xFF00FF00;
	public static final int col_stone = 0xFF7F7F7F;
	public static final int col_sand = 0xFFE0C080;
	public static final int col_sandCoral = 0xFFFF7F7F;
	public static final int col_orangePlant = 0xFFFF8000;
	public static final int col_sinkHoleExit = 0xFF000000;
	public static final int col_shell = 0xFFFFFFFF;
	public static final int col_slowSand = 0xFF806020;
	public static final int col_blueShell = 0xFF0000FF;
	public static final int col_fastSand = 0xFFFFFF00;
	public static final int col_teleportSand = 0xFF00A000;
	public static final int col_sandWater = 0xFF0080FF;
	public static final int col_brightSand = 0xFFFFF0C0;
	
	/**
	 * Every kind draws its sprite at the tile's pixels.
	 */
	public void render(int x, int y, Screen screen)
	{
		// Shifting left by 4 multiplies by 16, so tile (3, 2) draws at pixel (48, 32).
		screen.renderTile(x << 4, y << 4, this);
	}
	
	public boolean solid()
	{
		// Every flag defaults to false here, so a subclass overrides only the flags it needs.
		return false;
	}
	
	public boolean teleport()
	{
		return false;
	}
	
	public boolean advance() 
    {
		return false;
	}
	
	public boolean slow() 
    {
		return false;
	}
	
	public boolean fast() 
    {
		return false;
	}
}
