package com.solnodex.graphics;

import java.util.Arrays;

import com.solnodex.level.tile.Tile;

/**
 * The frame's pixels. Things are drawn at level pixels less the offset that setOffset sets.
 */
public class Screen {

	public int width, height;
	public int[] pixels;

	private int xOffset, yOffset;

	public Screen(int width, int height) {
		this.width = width;
		this.height = height;
		pixels = new int[width * height];
	}

	public void clear() {
		Arrays.fill(pixels, 0);
	}

	public void setOffset(int xOffset, int yOffset) {
		this.xOffset = xOffset;
		this.yOffset = yOffset;
	}

	public void renderTile(int xp, int yp, Tile tile) {
		renderSprite(xp, yp, tile.sprite);
	}

	public void renderPlayer(int xp, int yp, Sprite sprite) {
		renderSprite(xp, yp, sprite);
	}

	/**
	 * Pixels of the sheets' key colour, 0xFFFF00FF, are left out, so what lies below shows.
	 */
	private void renderSprite(int xp, int yp, Sprite sprite) {
		xp -= xOffset;
		yp -= yOffset;
		for (int y = 0; y < sprite.height; y++) {
			int ya = y + yp;
			if (ya < 0 || ya >= height) continue;
			for (int x = 0; x < sprite.width; x++) {
				int xa = x + xp;
				int col = sprite.pixels[x + y * sprite.width];
				if (xa < 0 || xa >= width || col == 0xFFFF00FF) continue;
				pixels[xa + ya * width] = col;
			}
		}
	}
}
