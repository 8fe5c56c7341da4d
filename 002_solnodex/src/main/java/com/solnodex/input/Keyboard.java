/*
 * Key events set and clear flags in an array indexed by key code, and update() folds those flags
 * into the public booleans, so the game sees the keys as they were at its last update; W and A and
 * D mean the same as the arrow keys.
 */
package com.solnodex.input;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Holds the keys that are down; update() copies them into the fields the game reads.
 */
public class Keyboard implements KeyListener {

	/**
	 * Key codes of 256 and above are ignored by both listeners.
	 */
	private boolean[] keys = new boolean[256];

	public boolean up, left, right, pause, press_lever, mute;

	public void update() {
		up = keys[KeyEvent.VK_W] || keys[KeyEvent.VK_UP];
		left = keys[KeyEvent.VK_A] || keys[KeyEvent.VK_LEFT];
		right = keys[KeyEvent.VK_D] || keys[KeyEvent.VK_RIGHT];
		pause = keys[KeyEvent.VK_ESCAPE];
		press_lever = keys[KeyEvent.VK_E];
		mute = keys[KeyEvent.VK_M];
	}

	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() < keys.length) keys[e.getKeyCode()] = true;
	}

	public void keyReleased(KeyEvent e) {
		if (e.getKeyCode() < keys.length) keys[e.getKeyCode()] = false;
	}

	public void keyTyped(KeyEvent e) {
	}
}
