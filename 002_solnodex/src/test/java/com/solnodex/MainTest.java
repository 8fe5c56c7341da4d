/*
 * Plays one live Main window through its menus and levels. Keys go straight to the keyboard
 * listener, clicks are made by setting Mouse's static fields, and update and render are called by
 * hand. Each test starts in the state the one before it left, which is why the method names fix
 * the order. assertQuits turns System.exit into an exception that the test can check.
 */
package com.solnodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.security.Permission;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.solnodex.entity.mob.Player;
import com.solnodex.input.Mouse;

/**
 * The jobs, played on one Main in order: its state is static.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainTest {

	private static Main main;

	/**
	 * Canvas pixels of the buttons' centres: the menu's column, the help screen's Back, and the
	 * end and pause screens' column.
	 */
	private static final int X = 399, PLAY = 145, HELP = 185, EXIT = 225, BACK_X = 534, BACK = 345;
	private static final int FIRST = 253, SECOND = 293, THIRD = 333;

	@BeforeClass
	public static void open() {
		main = new Main();
		main.render();
	}

	private static void key(int code, boolean down) {
		KeyEvent e = new KeyEvent(main, down ? KeyEvent.KEY_PRESSED : KeyEvent.KEY_RELEASED, 0, 0, code,
				KeyEvent.CHAR_UNDEFINED);
		// The listener is called directly, not through the event queue, so the window needs no
		// focus.
		if (down) main.keyboard.keyPressed(e);
		else main.keyboard.keyReleased(e);
	}

	/**
	 * Holds the key for the given number of updates.
	 */
	private static void hold(int code, int updates) {
		key(code, true);
		for (int i = 0; i < updates; i++) main.update();
		key(code, false);
		// The extra update after the release lets the game see the key go up before the next step.
		main.update();
	}

	/**
	 * Holds the key until done, at most 1000 updates.
	 */
	private static void walk(int code, BooleanSupplier done) {
		key(code, true);
		// The cap of 1000 makes a route that never ends fail at the assert instead of looping.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) main.update();
		key(code, false);
		assertTrue(done.getAsBoolean());
	}

	private static void walkOut(int code, int world) {
		// Waits until the level number leaves world, then checks that it went to the next one.
		walk(code, () -> Main.level_i != world);
		assertEquals(world + 1, Main.level_i);
	}

	/**
	 * A clip starts and stops on its own thread, a moment after it is told to.
	 */
	static void assertPlaying(Sound sound, boolean playing) throws InterruptedException {
		// Checks up to 100 times, 10 ms apart, so about a second.
		for (int i = 0; i < 100 && sound.clip.isRunning() != playing; i++) Thread.sleep(10);
		assertEquals(playing, sound.clip.isRunning());
	}

	private static void click(int x, int y) {
		Mouse.MouseX = Mouse.MousePX = x;
		Mouse.MouseY = Mouse.MousePY = y;
		// The game acts on a click inside render, so the button is down for exactly one render and
		// reset afterwards, and later renders do not click again.
		Mouse.MouseButton = 1;
		main.render();
		Mouse.MouseButton = -1;
		Mouse.MouseX = Mouse.MouseY = -1;
	}

	static void assertQuits(Runnable action) {
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			// Every other permission is allowed, so only exit is stopped.
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int status) {
				// The status goes into the message, so a call of exit with 0 reads "exit 0".
				throw new SecurityException("exit " + status);
			}
		});
		try {
			action.run();
			fail("did not quit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Restored even when the action fails, so later tests can exit normally.
			System.setSecurityManager(before);
		}
	}

	@Test
	public void a_menuHoverHelpBackExit() throws Exception {
		assertTrue(main.frame.getTitle().matches("Celestial Impact v1\\.2\\.1 - (Connected!|Clash of Worlds!)"));
		assertEquals(Main.State.MENU, main.state);
		main.update();
		assertPlaying(main.backgroundmusic, true);

		// The _on image is another colour than the _off one.
		Robot robot = new Robot();
		Point at = main.getLocationOnScreen();
		main.render();
		// sync flushes the drawing so that Robot reads the new frame.
		Toolkit.getDefaultToolkit().sync();
		int off = robot.getPixelColor(at.x + X, at.y + PLAY).getRGB();
		Mouse.MouseX = X;
		Mouse.MouseY = PLAY;
		main.render();
		Toolkit.getDefaultToolkit().sync();
		assertTrue(off != robot.getPixelColor(at.x + X, at.y + PLAY).getRGB());

		click(X, HELP);
		assertEquals(Main.State.HELP, main.state);
		click(BACK_X, BACK);
		assertEquals(Main.State.MENU, main.state);
		assertQuits(() -> click(X, EXIT));
	}

	@Test
	public void b_playWalksJumpsAndStands() {
		click(X, PLAY);
		assertEquals(Main.State.GAME, main.state);
		assertEquals(1, Main.level_i);
		assertEquals("Earth", Main.level_name);
		assertEquals(4, Player.lives);
		hold(KeyEvent.VK_D, 5);
		// Five updates with D held move the player from 160 to 170, so 2 pixels an update; the
		// update after the release adds nothing.
		assertEquals(170, main.player.x);
		assertEquals(224, main.player.y);

		key(KeyEvent.VK_W, true);
		main.update();
		key(KeyEvent.VK_W, false);
		int top = 224;
		// One update with W pressed starts the jump; the peak at 192 is 32 pixels above the ground
		// at 224, and by the end of the 60 updates the player stands on the ground again.
		for (int i = 0; i < 60; i++) {
			main.update();
			top = Math.min(top, main.player.y);
		}
		assertEquals(192, top);
		assertEquals(224, main.player.y);
	}

	@Test
	public void c_spikesCostALifeCheckpointsAndGameOver() {
		walk(KeyEvent.VK_A, () -> Player.lives == 3);
		assertEquals(3, Player.lives);
		// Back at the start; that update's step left still follows.
		assertEquals(160 - 2, main.player.x);
		assertEquals(224, main.player.y);

		walk(KeyEvent.VK_D, () -> main.player.checkpoint_x != 0);
		walk(KeyEvent.VK_A, () -> Player.lives == 2);
		assertEquals(2, Player.lives);
		// The player respawns at the left edge of the checkpoint's tile: a checkpoint_x of 213
		// gives 208, then less the 2-pixel step.
		assertEquals(main.player.checkpoint_x / 16 * 16 - 2, main.player.x);

		// With one life left, the next spike ends the game; the state changes on the following
		// update.
		Player.lives = 1;
		walk(KeyEvent.VK_A, () -> Player.lives == 0);
		main.update();
		assertEquals(Main.State.GAMEOVER, main.state);
		click(X, FIRST);
		assertEquals(Main.State.GAME, main.state);
		// FIRST on the game-over screen restarts Earth with 4 lives at x 160.
		assertEquals(4, Player.lives);
		assertEquals(160, main.player.x);
	}

	@Test
	public void d_timeOutStartsAfresh() {
		walk(KeyEvent.VK_D, () -> main.player.checkpoint_x != 0);
		// Emptying the clock switches the state on the next update.
		Main.time_left = 0;
		main.update();
		assertEquals(Main.State.TIME_OUT, main.state);
		assertQuits(() -> click(X, SECOND));
		click(X, FIRST);
		assertEquals(Main.State.GAME, main.state);
		// FIRST on the time-out screen resets the clock to 600 and clears the checkpoint.
		assertEquals(600, Main.time_left);
		assertEquals(0, main.player.checkpoint_x);
	}

	@Test
	public void e_pauseStopsTheMusicAndMuteFlipsIt() throws Exception {
		hold(KeyEvent.VK_ESCAPE, 1);
		assertEquals(Main.State.PAUSED, main.state);
		assertPlaying(main.backgroundmusic, false);
		assertQuits(() -> click(X, THIRD));
		click(X, FIRST);
		assertEquals(Main.State.GAME, main.state);
		assertPlaying(main.backgroundmusic, true);

		// Each hold of M flips mute once, and the music follows it.
		hold(KeyEvent.VK_M, 6);
		assertTrue(main.mute);
		assertPlaying(main.backgroundmusic, false);
		hold(KeyEvent.VK_M, 6);
		assertFalse(main.mute);
		assertPlaying(main.backgroundmusic, true);

		hold(KeyEvent.VK_ESCAPE, 1);
		click(X, SECOND);
		assertEquals(Main.State.MENU, main.state);
		assertEquals(16, main.player.x);
	}

	@Test
	public void f_teleportersLeadThroughTheWorldsToTheLever() {
		click(X, PLAY);
		walkOut(KeyEvent.VK_D, 1);
		assertEquals("Mycophla", Main.level_name);
		// Each new world adds a life: 4 on Earth, 5 on Mycophla, 8 by Castletopia; the player
		// arrives at x 13 * 16 = 208.
		assertEquals(5, Player.lives);
		assertEquals(13 * 16, main.player.x);
		walkOut(KeyEvent.VK_D, 2);
		assertEquals("Iclops", Main.level_name);
		walkOut(KeyEvent.VK_D, 3);
		assertEquals("Nethlar", Main.level_name);
		walkOut(KeyEvent.VK_D, 4);
		assertEquals("Castletopia", Main.level_name);
		assertEquals(8, Player.lives);

		walk(KeyEvent.VK_D, () -> main.player.collidingWithLever);
		// E held for two updates on the lever wins; the checkpoint stays until FIRST restarts from
		// world 1.
		hold(KeyEvent.VK_E, 2);
		assertEquals(Main.State.WIN, main.state);
		assertTrue(main.player.checkpoint_x != 0);
		assertQuits(() -> click(X, SECOND));
		click(X, FIRST);
		assertEquals(Main.State.GAME, main.state);
		assertEquals(1, Main.level_i);
		assertEquals(0, main.player.checkpoint_x);
	}

	/**
	 * Last: the game's own loop runs on from here.
	 */
	@Test
	public void g_timeCountsDownButNotWhilePaused() throws Exception {
		hold(KeyEvent.VK_ESCAPE, 1);
		int time = Main.time_left;
		// The game's own loop now runs on another thread and reads the same static fields.
		main.start();
		Thread.sleep(1500);
		// Paused for 1.5 seconds, the clock does not move.
		assertEquals(time, Main.time_left);
		Mouse.MouseX = Mouse.MousePX = X;
		Mouse.MouseY = Mouse.MousePY = FIRST;
		// The button stays down for 200 ms so that a render of the loop sees the click on FIRST
		// and resumes play.
		Mouse.MouseButton = 1;
		Thread.sleep(200);
		Mouse.MouseButton = -1;
		Thread.sleep(1500);
		assertTrue(Main.time_left < time);
	}
}
