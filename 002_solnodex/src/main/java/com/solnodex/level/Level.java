/*
 * Keeps a tile map as two arrays of colours plus a list of entities. getTile turns a cell's
 * colours into a Tile, render draws the tiles under the screen and then the entities, and update
 * steps each entity. The constructor does nothing but call loadLevel, which is empty here, so a
 * subclass must override it to fill the map. Because loadLevel runs inside the constructor, it
 * runs before any of that subclass's field initialisers.
 */
package com.solnodex.level;

import java.util.ArrayList;
import java.util.List;

import com.solnodex.entity.Entity;
import com.solnodex.graphics.Screen;
import com.solnodex.level.tile.Tile;

/**
 * A map of two layers, one pixel a tile: the overlay's tiles stand over the base's. The entities
 * in it.
 */
public class Level {

	/**
	 * Loaded when Level is first used.
	 */
	public static Level title_level = new LoadLevel("/levels/title_level.png", "/levels/title_level_overlay.png");

	protected int width, height;
	/**
	 * Row-major colours: cell x,y is at x + y * width; getTile reads tiles_overlay at the same
	 * index, so it needs at least width * height entries.
	 */
	protected int[] tiles;
	protected int[] tiles_overlay;

	/**
	 * Entities must not be added while update or render walks this list, because the ArrayList
	 * iterator would throw.
	 */
	private List<Entity> entities = new ArrayList<Entity>();

	public Level(String path, String overlay) {
		loadLevel(path, overlay);
	}

	/**
	 * Fills width, height, tiles and tiles_overlay; LoadLevel reads them from images.
	 */
	public void loadLevel(String path, String overlay) {
	}

	public void add(Entity e) {
		// init runs before the entity joins the list, so the entity has its level before its first
		// update or render.
		e.init(this);
		entities.add(e);
	}

	public void update() {
		for (Entity e : entities) e.update();
	}

	public void render(int xScroll, int yScroll, Screen screen) {
		screen.setOffset(xScroll, yScroll);
		// >> 4 divides by 16, the tile size in pixels, rounding down, so a negative scroll still
		// picks the cell to the left.
		int x0 = xScroll >> 4;
		// The extra 16 draws one more column for a tile that is only partly shown; for example
		// xScroll 40 on a screen 300 wide gives columns 2 up to 21.
		int x1 = (xScroll + screen.width + 16) >> 4;
		int y0 = yScroll >> 4;
		int y1 = (yScroll + screen.height + 16) >> 4;
		for (int y = y0; y < y1; y++) {
			for (int x = x0; x < x1; x++) {
				// Cells past the map's edge come back from getTile as voidTile, so the screen's
				// edges are drawn too.
				getTile(x, y).render(x, y, screen);
			}
		}
		// Entities are drawn after the tiles so they stand over them.
		for (Entity e : entities) e.render(screen);
	}

	/**
	 * The overlay's tile where it has one of Tile's colours, else the base's; a colour Tile does
	 * not list is earth's air, and outside the map lies the void.
	 */
	public Tile getTile(int x, int y) {
		if (x < 0 || y < 0 || x >= width || y >= height) return Tile.voidTile;
		// A colour in the overlay that tileOf does not list counts as no overlay, and the base
		// shows through.
		Tile tile = tileOf(tiles_overlay[x + y * width]);
		if (tile == null) tile = tileOf(tiles[x + y * width]);
		return tile == null ? Tile.earth_air : tile;
	}

	/**
	 * Maps a colour to its tile, or null if the colour is not listed. earth_air and voidTile are
	 * not here: getTile supplies them itself. The case labels must be constant, distinct colours
	 * in Tile.
	 */
	private static Tile tileOf(int colour) {
		switch (colour) {
		case Tile.col_earth_solid_air: return Tile.earth_solid_air;
		case Tile.col_earth_grass: return Tile.earth_grass;
		case Tile.col_earth_dirt: return Tile.earth_dirt;
		case Tile.col_earth_stone: return Tile.earth_stone;
		case Tile.col_earth_stonespikes: return Tile.earth_stonespikes;
		case Tile.col_earth_stonespikes_blood: return Tile.earth_stonespikes_blood;
		case Tile.col_mycophla_air: return Tile.mycophla_air;
		case Tile.col_mycophla_solid_air: return Tile.mycophla_solid_air;
		case Tile.col_mycophla_grass: return Tile.mycophla_grass;
		case Tile.col_mycophla_dirt: return Tile.mycophla_dirt;
		case Tile.col_mycophla_spikes: return Tile.mycophla_spikes;
		case Tile.col_iclops_air: return Tile.iclops_air;
		case Tile.col_iclops_solid_air: return Tile.iclops_solid_air;
		case Tile.col_iclops_ice: return Tile.iclops_ice;
		case Tile.col_iclops_grass: return Tile.iclops_grass;
		case Tile.col_iclops_spike: return Tile.iclops_spike;
		case Tile.col_nethlar_air: return Tile.nethlar_air;
		case Tile.col_nethlar_solid_air: return Tile.nethlar_solid_air;
		case Tile.col_nethlar_rack: return Tile.nethlar_rack;
		case Tile.col_nethlar_lava: return Tile.nethlar_lava;
		case Tile.col_castletopia_bricks: return Tile.castletopia_bricks;
		case Tile.col_castletopia_bricks_dark: return Tile.castletopia_bricks_dark;
		case Tile.col_castletopia_bricks_dark_solid: return Tile.castletopia_bricks_dark_solid;
		case Tile.col_castletopia_pic_ct: return Tile.castletopia_pic_ct;
		case Tile.col_castletopia_pic_happy: return Tile.castletopia_pic_happy;
		case Tile.col_castletopia_bricks_spikes: return Tile.castletopia_bricks_spikes;
		case Tile.col_teleporter_TL: return Tile.teleporter_TL;
		case Tile.col_teleporter_TR: return Tile.teleporter_TR;
		case Tile.col_teleporter_BL: return Tile.teleporter_BL;
		case Tile.col_teleporter_BR: return Tile.teleporter_BR;
		case Tile.col_checkPoint: return Tile.checkPoint;
		case Tile.col_lever: return Tile.lever;
		default: return null;
		}
	}
}
