/*
 * Copies fixed-size cells out of a sprite sheet's pixel array into each sprite's own array, one
 * row at a time, so that Screen can draw the sprite later without going back to the sheet. Every
 * static sprite here is a 16x16 cell of SpriteSheet.tiles, picked by its column and row. These
 * fields are set up when the class is first used, and they read SpriteSheet.tiles at that moment.
 */
package com.solnodex.graphics;

/**
 * A rectangle of pixels cut from a sprite sheet.
 */
public class Sprite {

	/**
	 * Given in pixels; for the static sprites both are 16.
	 */
	public final int width, height;
	/**
	 * Row-major: pixel x,y is at x + y * width, which is the index renderSprite reads.
	 */
	public final int[] pixels;

	/**
	 * Row 0 of the tiles sheet, columns 0 to 7.
	 */
	public static Sprite voidSprite = new Sprite(16, 0, 0, SpriteSheet.tiles);
	public static Sprite earth_air = new Sprite(16, 1, 0, SpriteSheet.tiles);
	public static Sprite earth_grass = new Sprite(16, 2, 0, SpriteSheet.tiles);
	public static Sprite earth_dirt = new Sprite(16, 3, 0, SpriteSheet.tiles);
	public static Sprite stonebrick = new Sprite(16, 4, 0, SpriteSheet.tiles);
	public static Sprite earth_stone = new Sprite(16, 5, 0, SpriteSheet.tiles);
	public static Sprite earth_stonespikes = new Sprite(16, 6, 0, SpriteSheet.tiles);
	public static Sprite earth_stonespikes_blood = new Sprite(16, 7, 0, SpriteSheet.tiles);

	/**
	 * Row 1, columns 0 to 3.
	 */
	public static Sprite mycophla_air = new Sprite(16, 0, 1, SpriteSheet.tiles);
	public static Sprite mycophla_grass = new Sprite(16, 1, 1, SpriteSheet.tiles);
	public static Sprite mycophla_dirt = new Sprite(16, 2, 1, SpriteSheet.tiles);
	public static Sprite mycophla_spikes = new Sprite(16, 3, 1, SpriteSheet.tiles);

	/**
	 * Row 2, columns 0 to 4.
	 */
	public static Sprite iclops_air = new Sprite(16, 0, 2, SpriteSheet.tiles);
	public static Sprite iclops_ice = new Sprite(16, 1, 2, SpriteSheet.tiles);
	public static Sprite iclops_grass = new Sprite(16, 2, 2, SpriteSheet.tiles);
	public static Sprite iclops_stone = new Sprite(16, 3, 2, SpriteSheet.tiles);
	public static Sprite iclops_spike = new Sprite(16, 4, 2, SpriteSheet.tiles);

	/**
	 * Row 3, columns 0 to 2.
	 */
	public static Sprite nethlar_air = new Sprite(16, 0, 3, SpriteSheet.tiles);
	public static Sprite nethlar_rack = new Sprite(16, 1, 3, SpriteSheet.tiles);
	public static Sprite nethlar_lava = new Sprite(16, 2, 3, SpriteSheet.tiles);

	/**
	 * Row 4, columns 0 to 4.
	 */
	public static Sprite castletopia_bricks = new Sprite(16, 0, 4, SpriteSheet.tiles);
	public static Sprite castletopia_bricks_dark = new Sprite(16, 1, 4, SpriteSheet.tiles);
	public static Sprite castletopia_pic_ct = new Sprite(16, 2, 4, SpriteSheet.tiles);
	public static Sprite castletopia_pic_happy = new Sprite(16, 3, 4, SpriteSheet.tiles);
	public static Sprite castletopia_bricks_spikes = new Sprite(16, 4, 4, SpriteSheet.tiles);

	/**
	 * Row 5, columns 0 to 5; the four teleporter cells are its corners.
	 */
	public static Sprite teleporter_TL = new Sprite(16, 0, 5, SpriteSheet.tiles);
	public static Sprite teleporter_TR = new Sprite(16, 1, 5, SpriteSheet.tiles);
	public static Sprite teleporter_BL = new Sprite(16, 2, 5, SpriteSheet.tiles);
	public static Sprite teleporter_BR = new Sprite(16, 3, 5, SpriteSheet.tiles);
	public static Sprite checkPoint = new Sprite(16, 4, 5, SpriteSheet.tiles);
	public static Sprite lever = new Sprite(16, 5, 5, SpriteSheet.tiles);

	/**
	 * The size by size sprite at column x, row y of the sheet.
	 */
	public Sprite(int size, int x, int y, SpriteSheet sheet) {
		// Cell coordinates become pixel coordinates: size 16, column 3, row 0 starts at pixel
		// 48,0.
		this(sheet, x * size, y * size, size, size);
	}

	protected Sprite(SpriteSheet sheet, int xp, int yp, int width, int height) {
		this.width = width;
		this.height = height;
		pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			// Row y takes width pixels from xp + (yp + y) * sheet.width; for earth_dirt, row 2
			// starts at 48 + 2 * sheet.width. A cell that runs past the sheet's last row makes
			// arraycopy throw.
			System.arraycopy(sheet.pixels, xp + (yp + y) * sheet.width, pixels, y * width, width);
		}
	}
}
