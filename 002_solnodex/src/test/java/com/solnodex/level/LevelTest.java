/*
 * Loads the Earth and Castletopia images and checks which tiles getTile returns, then how Player
 * collides with and moves across known Earth cells. JUnit makes a new instance for each test, so
 * every test gets a freshly loaded earth, and the overlay cell written in the last test does not
 * carry over.
 */
package com.solnodex.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.solnodex.entity.mob.Player;
import com.solnodex.input.Keyboard;
import com.solnodex.level.tile.Tile;

public class LevelTest {

	/**
	 * Earth: its air a colour Tile does not list, grass in row 15 with spikes at 6, dirt below;
	 * the overlay holds the checkpoint at 13,14 and the teleporter from 16,13.
	 */
	private Level earth = new LoadLevel("/levels/level_earth.png", "/levels/level_earth_overlay.png");

	@Test
	public void theOverlayStandsOverTheBase() {
		// The air's colour is not listed, so getTile falls back to earth_air.
		assertSame(Tile.earth_air, earth.getTile(3, 3));
		assertSame(Tile.earth_grass, earth.getTile(3, 15));
		assertSame(Tile.earth_stonespikes, earth.getTile(6, 15));
		assertSame(Tile.earth_dirt, earth.getTile(3, 19));
		assertSame(Tile.checkPoint, earth.getTile(13, 14));
		assertSame(Tile.teleporter_BR, earth.getTile(17, 14));
		// Column 40 is past the map's width, so getTile returns the void.
		assertSame(Tile.voidTile, earth.getTile(40, 14));

		Level castletopia = new LoadLevel("/levels/level_castletopia.png", "/levels/level_castletopia_overlay.png");
		assertSame(Tile.castletopia_bricks_dark, castletopia.getTile(3, 3));
		assertSame(Tile.lever, castletopia.getTile(16, 31));
	}

	@Test
	public void theGroundHoldsAndSpikesKill() {
		Player player = new Player(3, 14, new Keyboard());
		earth.add(player);
		// Standing at tile 3,14, the player touches nothing, the grass is 0.24 below, and grass
		// does not kill.
		assertFalse(player.collision(0, 0));
		assertTrue(player.collision(0, 0.24));
		assertFalse(player.collision_kill(0, 0.24));

		player.move(0, 5);
		// Moving 5 down from 224 (14 * 16) is stopped by the grass; moving 40 up is free, ending
		// at 184.
		assertEquals(224, player.y);
		player.move(0, -40);
		assertEquals(184, player.y);

		// x 81 is 15 pixels left of the spike column at 96, close enough that spikes lie 0.24
		// below; the player's current position touches nothing.
		player.x = 6 * 16 - 15;
		player.y = 224;
		assertTrue(player.collision_kill(0, 0.24));
		assertFalse(player.collision(0, 0) || player.collision_kill(0, 0));
	}

	@Test
	public void aCeilingEndsTheJumpWhileUpIsHeld() {
		Keyboard keyboard = new Keyboard();
		Player player = new Player(3, 14, keyboard);
		earth.add(player);
		// Dirt over cell 3,12 makes a ceiling whose underside is at 208, one tile above the
		// player's 224.
		earth.tiles_overlay[3 + 12 * earth.width] = Tile.col_earth_dirt;
		keyboard.up = true;
		boolean hit = false, fell = false;
		for (int i = 0; i < 60; i++) {
			player.update();
			hit |= player.y == 208;
			// With up held the whole time, the player still has to reach 208 and then drop back
			// below 220.
			fell |= hit && player.y > 220;
		}
		assertTrue(hit && fell);
	}
}
