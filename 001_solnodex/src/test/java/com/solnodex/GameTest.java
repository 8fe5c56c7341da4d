/*
 * Drives one shared Game through the title, help, play, pause, mute, losing on time and winning
 * through all six levels. Key events go straight to Game.keyboard, and time passes either by
 * calling update or by running the game's own loop briefly. Game state is static, so the tests run
 * in name order from a_ to e_ and each starts where the previous one left off; e_ starts on level
 * 1 only because d_ clears gameOver and resets the timer. System.exit is turned into an exception
 * so that a quit can be checked.
 */
package com.solnodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.security.Permission;

import javax.swing.JFrame;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.solnodex.entity.mob.Player;
import com.solnodex.level.End;
import com.solnodex.level.WaterLevel1;
import com.solnodex.level.WaterLevel2;
import com.solnodex.level.WaterLevel3;
import com.solnodex.level.WaterLevel4;
import com.solnodex.level.WaterLevel5;
import com.solnodex.level.WaterLevel6;

/**
 * The jobs, played on one Game in order: its state is static.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest {

	private static Game game;
	private static JFrame frame;

	@BeforeClass
	public static void open() {
		game = new Game();
		frame = new JFrame();
		frame.add(game);
		frame.setSize(Game.getWindowWidth(), Game.getWindowHeight());
		frame.setVisible(true);
	}

	@AfterClass
	public static void close() {
		frame.dispose();
	}

	/**
	 * The event is handed to the listener directly rather than through the AWT event queue, so no
	 * window focus is needed.
	 */
	private static void key(int code, boolean down) {
		KeyEvent e = new KeyEvent(game, down ? KeyEvent.KEY_PRESSED : KeyEvent.KEY_RELEASED, 0, 0, code,
				KeyEvent.CHAR_UNDEFINED);
		if (down) Game.keyboard.keyPressed(e);
		else Game.keyboard.keyReleased(e);
	}

	/**
	 * Presses the key for one update.
	 */
	private static void tap(int code) {
		// Two updates: one while the key is held and one after its release, so a key that switches
		// screens acts once.
		key(code, true);
		game.update();
		key(code, false);
		game.update();
	}

	private static Player player() throws Exception {
		Field f = Game.class.getDeclaredField("player");
		f.setAccessible(true);
		// get(null) works because player is a static field.
		return (Player) f.get(null);
	}

	/**
	 * Holds the key until the stage moves on from level, at most 2000 updates.
	 */
	private static void walkOut(int code, int level) {
		key(code, true);
		// The 2000 cap ends a blocked walk; the assert below then fails with the level unchanged.
		for (int i = 0; i < 2000 && Game.theLevel == level; i++) game.update();
		key(code, false);
		assertEquals(level + 1, Game.theLevel);
	}

	/**
	 * Runs the game's own loop for the given time.
	 */
	private static void play(long millis) throws InterruptedException {
		// Unlike direct update calls, this runs the real loop, and the level timer only falls
		// while it runs, as c_ and d_ rely on.
		game.start();
		Thread.sleep(millis);
		game.stop();
	}

	/**
	 * A clip starts and stops on its own thread, a moment after it is told to.
	 */
	static void assertPlaying(Sound sound, boolean playing) throws InterruptedException {
		// Polls every 10 ms, up to about a second, before the final assert.
		for (int i = 0; i < 100 && sound.clip.isRunning() != playing; i++) Thread.sleep(10);
		assertEquals(playing, sound.clip.isRunning());
	}

	static void assertQuits(Runnable action) {
		SecurityManager before = System.getSecurityManager();
		// checkPermission allows everything, so only exit is blocked. checkExit turns
		// System.exit(0) into a SecurityException with message "exit 0". fail() throws
		// AssertionError, which is not caught here and so still fails the test.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			action.run();
			fail("did not quit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Puts the previous manager back so later code can exit normally.
			System.setSecurityManager(before);
		}
	}

	@Test
	public void a_titleHelpBackQuit() {
		assertTrue(Game.theTitle);
		tap(KeyEvent.VK_X);
		assertTrue(Game.theHelp);
		tap(KeyEvent.VK_C);
		assertFalse(Game.theHelp);
		assertTrue(Game.theTitle);
		key(KeyEvent.VK_Z, true);
		assertQuits(game::update);
		key(KeyEvent.VK_Z, false);
	}

	@Test
	public void b_playWalksAndStoneStops() throws Exception {
		tap(KeyEvent.VK_E);
		assertFalse(Game.theTitle);
		assertEquals(1, Game.theLevel);
		Player p = player();
		// 32 pixels is tile column 2.
		assertEquals(32, p.x, 0);
		key(KeyEvent.VK_RIGHT, true);
		game.update();
		key(KeyEvent.VK_RIGHT, false);
		// One update with right held moves him 0.8 pixels.
		assertEquals(32.8, p.x, 1e-9);
		// Stone fills row 0, so he stops where his box meets it.
		key(KeyEvent.VK_W, true);
		for (int i = 0; i < 100; i++) game.update();
		key(KeyEvent.VK_W, false);
		// A step that would put his top edge below 16 makes floor(y + ya) >> 4 equal 0, which is
		// stone, so y comes to rest between 16 and 16.8.
		assertTrue(p.y >= 16 && p.y < 16.8);
		assertPlaying(game.background, true);
	}

	@Test
	public void c_pauseStopsTimeAndMuteStopsMusic() throws Exception {
		int time = WaterLevel1.time;
		tap(KeyEvent.VK_ESCAPE);
		assertTrue(Game.pause);
		play(1500);
		// While paused, the loop leaves the timer where it was.
		assertEquals(time, WaterLevel1.time);
		key(KeyEvent.VK_Z, true);
		assertQuits(game::update);
		key(KeyEvent.VK_Z, false);
		tap(KeyEvent.VK_Q);
		assertFalse(Game.pause);
		play(1500);
		assertTrue(WaterLevel1.time < time);

		tap(KeyEvent.VK_M);
		assertPlaying(game.background, false);
		tap(KeyEvent.VK_M);
		assertPlaying(game.background, true);
	}

	@Test
	public void d_timeRunningOutLoses() throws Exception {
		// One unit left runs out within the 1.5 seconds of play.
		WaterLevel1.time = 1;
		play(1500);
		assertTrue(Game.gameOver);
		assertFalse(Game.win);
		assertPlaying(game.background, false);
		key(KeyEvent.VK_Z, true);
		assertQuits(game::update);
		key(KeyEvent.VK_Z, false);
		// Clears the loss and restores 30 so e_ can play on from level 1.
		Game.gameOver = false;
		WaterLevel1.time = 30;
	}

	@Test
	public void e_sinkholesLeadThroughTheLevelsToTheWin() throws Exception {
		// Each level's time is set before walking out; the expected scores are running totals.
		WaterLevel1.time = 5;
		walkOut(KeyEvent.VK_D, 1);
		assertEquals(10, Player.score);
		WaterLevel2.time = 21;
		walkOut(KeyEvent.VK_D, 2);
		assertEquals(50, Player.score);
		WaterLevel3.time = 100;
		walkOut(KeyEvent.VK_D, 3);
		assertEquals(100, Player.score);
		WaterLevel4.time = 101;
		walkOut(KeyEvent.VK_D, 4);
		assertEquals(170, Player.score);

		// Level 5: the stone wall shuts the start off; the teleport sand leads past it.
		key(KeyEvent.VK_S, true);
		// Teleport sets x to a tile column shifted left by 4, so 80 means column 5.
		for (int i = 0; i < 100 && player().x != 80; i++) game.update();
		key(KeyEvent.VK_S, false);
		assertEquals(80, player().x, 0);
		WaterLevel5.time = 199;
		walkOut(KeyEvent.VK_D, 5);
		assertEquals(260, Player.score);

		key(KeyEvent.VK_S, true);
		// 224 is column 14.
		for (int i = 0; i < 100 && player().x != 224; i++) game.update();
		key(KeyEvent.VK_S, false);
		assertEquals(224, player().x, 0);
		WaterLevel6.time = 9;
		walkOut(KeyEvent.VK_D, 6);
		assertEquals(320, Player.score);
		assertTrue(Game.win);
		assertFalse(Game.gameOver);

		// With End's timer at zero, one update ends the game but keeps the win.
		End.time = 0;
		game.update();
		assertTrue(Game.gameOver);
		assertTrue(Game.win);
	}
}
