/*
 * Checks Level against the shipped map images: tile lookup by colour, the flag collisions of Mob's
 * 16x16 box, movement one axis at a time, the sand speeds, the order and null result of findPath,
 * and the smart crab's chase. JUnit makes a new instance for each test, so every test gets a fresh
 * level one.
 */
package com.solnodex.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Canvas;
import java.awt.event.KeyEvent;
import java.util.List;

import org.junit.Test;

import com.solnodex.entity.mob.Crab;
import com.solnodex.entity.mob.Player;
import com.solnodex.entity.mob.SmartCrab;
import com.solnodex.input.Keyboard;
import com.solnodex.level.tile.Tile;
import com.solnodex.util.Vector2i;

public class LevelTest {

	/**
	 * Level 1's map: stone border, the start at 2,2, slow sand at 4,2, fast at 6,2 and 7,2, the
	 * sinkhole at 10,2.
	 */
	private Level one = new Level("/textures/maps/waterLevel1.png");

	@Test
	public void tilesComeFromTheMapColours() {
		assertSame(Tile.stone, one.getTile(0, 0));
		assertSame(Tile.sand, one.getTile(2, 2));
		assertSame(Tile.sinkHoleExit, one.getTile(10, 2));
		assertSame(Tile.voidTile, one.getTile(-1, 2));
		// Both lie outside the map, so the bounds check returns the void.
		assertSame(Tile.voidTile, one.getTile(2, 17));
	}

	@Test
	public void collisionFlagsAreSetByTheTilesTheBoxOverlaps() {
		// The crab sits on tile 9, 2 and its box spans 144 to 159. Shifting by 0.5 makes
		// ceil(160.5) - 1 = 160, which is tile 10, the sinkhole.
		Crab crab = new Crab(144, 32);
		one.add(crab);
		assertFalse(crab.advanceCollision(0, 0));
		assertTrue(crab.advanceCollision(0.5, 0));
		crab.teleport(3, 2);
		assertFalse(crab.slowCollision(0, 0));
		// At 48, 32, a shift of 1 reaches pixel 64, tile 4, the slow sand; a shift of 48 spans 96
		// to 111, tile 6, the fast sand.
		assertTrue(crab.slowCollision(1, 0));
		assertTrue(crab.fastCollision(48, 0));
		assertFalse(crab.teleportCollision(48, 0));

		Level five = new Level("/textures/maps/waterLevel5.png");
		Crab other = new Crab(32, 50);
		five.add(other);
		assertTrue(other.teleportCollision(0, 0));
	}

	@Test
	public void stoneStopsAMoveOneAxisAtATime() {
		Crab crab = new Crab(16, 16);
		one.add(crab);
		// Both axes are blocked by the stone border. In the next move only x is blocked, so y
		// still goes to 17.
		crab.move(-1, -1);
		assertEquals(16, crab.x, 0);
		assertEquals(16, crab.y, 0);
		crab.move(-1, 1);
		assertEquals(16, crab.x, 0);
		assertEquals(17, crab.y, 0);
	}

	@Test
	public void slowAndFastSandSetThePlayersSpeed() {
		Keyboard keyboard = new Keyboard();
		Player player = new Player(60, 32, keyboard);
		one.add(player);
		keyboard.keyPressed(new KeyEvent(new Canvas(), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_D, 'd'));
		keyboard.update();
		player.update();
		// At 60, the box spans tiles 3 and 4, and 4 is slow, so a step is 0.4. At 90 it touches
		// tile 6, which is fast, so a step is 1.1.
		assertEquals(60.4, player.x, 1e-9);
		player.x = 90;
		player.update();
		assertEquals(91.1, player.x, 1e-9);
	}

	@Test
	public void findPathRunsFromTheGoalBackToTheFirstStep() {
		List<Node> path = one.findPath(new Vector2i(2, 2), new Vector2i(5, 3));
		// From 2,2 to 5,3 is 3 + 1 steps. The goal comes first and the last entry lies next to the
		// start.
		assertEquals(4, path.size());
		assertEquals(5, path.get(0).tile.getX());
		assertEquals(3, path.get(0).tile.getY());
		Vector2i first = path.get(3).tile;
		assertEquals(1, Math.abs(first.getX() - 2) + Math.abs(first.getY() - 2));

		// When start equals goal, the goal node has no parent, so the list is empty, not null.
		assertTrue(one.findPath(new Vector2i(2, 2), new Vector2i(2, 2)).isEmpty());
		Level six = new Level("/textures/maps/waterLevel6.png");
		assertNull(six.findPath(new Vector2i(7, 1), new Vector2i(14, 6)));
	}

	@Test
	public void theSmartCrabFollowsAPlayerInRange() {
		Player player = new Player(32, 32, new Keyboard());
		one.add(player);
		SmartCrab crab = new SmartCrab(96, 96);
		one.add(crab);
		for (int i = 0; i < 200; i++) one.update();
		// It walks until it stands in the player's tile.
		assertEquals(2, (int) crab.x >> 4);
		assertEquals(2, (int) crab.y >> 4);

		player.x = 208;
		player.y = 240;
		crab.teleport(2, 2);
		one.update();
		// With the player moved far away, the crab does not move from tile 2, 2.
		assertEquals(32, crab.x, 0);
		assertEquals(32, crab.y, 0);
	}
}
