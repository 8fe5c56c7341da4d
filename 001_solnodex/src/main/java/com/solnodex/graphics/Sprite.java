/*
 * Cuts fixed rectangles out of sprite sheets into pixel arrays of their own, and keeps one 16x16
 * static sprite for each tile picture on the tiles sheet. A sprite's pixels are row-major, so
 * pixel x, y sits at x + y * width, the layout Screen reads.
 */
package com.solnodex.graphics;

/**
 * A rectangle of pixels cut from a sprite sheet.
 */
public class Sprite {

	public final int width, height;
	public final int[] pixels;

	/**
	 * These are built the first time the class is used and copy from SpriteSheet.tiles, so that
	 * sheet must load first. Arguments are column, row in 16-pixel cells: stone at 2, 0 covers
	 * pixels 32 to 47 across and 0 to 15 down.
	 */
	public static Sprite voidSprite = new Sprite(16, 0, 0, SpriteSheet.tiles);
	public static Sprite grass = new Sprite(16, 1, 0, SpriteSheet.tiles);
	public static Sprite stone = new Sprite(16, 2, 0, SpriteSheet.tiles);
	public static Sprite sand = new Sprite(16, 3, 0, SpriteSheet.tiles);
	public static Sprite sandCoral = new Sprite(16, 4, 0, SpriteSheet.tiles);
	public static Sprite orangePlant = new Sprite(16, 5, 0, SpriteSheet.tiles);
	public static Sprite sinkHoleExit = new Sprite(16, 6, 0, SpriteSheet.tiles);
	public static Sprite shell = new Sprite(16, 0, 1, SpriteSheet.tiles);
	public static Sprite slowSand = new Sprite(16, 1, 1, SpriteSheet.tiles);
	public static Sprite blueShell = new Sprite(16, 2, 1, SpriteSheet.tiles);
	public static Sprite fastSand = new Sprite(16, 3, 1, SpriteSheet.tiles);
	public static Sprite teleportSand = new Sprite(16, 4, 1, SpriteSheet.tiles);
	public static Sprite sandWater = new Sprite(16, 5, 1, SpriteSheet.tiles);
	public static Sprite brightSand = new Sprite(16, 6, 1, SpriteSheet.tiles);

	/**
	 * The size by size sprite at column x, row y of the sheet.
	 */
	public Sprite(int size, int x, int y, SpriteSheet sheet) {
		// Turns the cell into pixels: size 16, column 3, row 1 gives xp 48, yp 16.
		this(sheet, x * size, y * size, size, size);
	}

	protected Sprite(SpriteSheet sheet, int xp, int yp, int width, int height) {
		this.width = width;
		this.height = height;
		pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			// Copies one row per pass: row yp + y of the sheet starts at (yp + y) * sheet.width,
			// so the source index adds xp to that. A rectangle running past the sheet makes
			// arraycopy throw.
			System.arraycopy(sheet.pixels, xp + (yp + y) * sheet.width, pixels, y * width, width);
		}
	}
}
