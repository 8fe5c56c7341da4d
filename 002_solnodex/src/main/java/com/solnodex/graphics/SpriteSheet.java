package com.solnodex.graphics;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * An image from the classpath, or a part of another sheet.
 */
public class SpriteSheet {

	public final int width, height;
	public final int[] pixels;

	public static SpriteSheet tiles = new SpriteSheet("/textures/sheets/tiles.png");

	/**
	 * One column of three 16x16 frames a direction: left, right.
	 */
	private static SpriteSheet player = new SpriteSheet("/textures/sheets/player.png");

	public static SpriteSheet player_left = new SpriteSheet(player, 0, 0, 1, 3, 16);
	public static SpriteSheet player_right = new SpriteSheet(player, 1, 0, 1, 3, 16);

	public SpriteSheet(String path) {
		try {
			BufferedImage image = ImageIO.read(SpriteSheet.class.getResource(path));
			width = image.getWidth();
			height = image.getHeight();
			pixels = image.getRGB(0, 0, width, height, null, 0, width);
		} catch (IOException e) {
			throw new IllegalStateException("Could not load " + path, e);
		}
	}

	/**
	 * The part of sheet that starts at sprite x, y and is w by h sprites of size pixels.
	 */
	public SpriteSheet(SpriteSheet sheet, int x, int y, int w, int h, int size) {
		width = w * size;
		height = h * size;
		pixels = new int[width * height];
		for (int ya = 0; ya < height; ya++) {
			System.arraycopy(sheet.pixels, x * size + (y * size + ya) * sheet.width, pixels, ya * width, width);
		}
	}
}
