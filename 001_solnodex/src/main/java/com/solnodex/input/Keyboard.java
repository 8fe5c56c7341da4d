package com.solnodex.input;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Arrays;

/**
 * Holds the keys that are down; update() copies them into the fields the game reads.
 */
public class Keyboard implements KeyListener, FocusListener {

	private boolean[] keys = new boolean[256];

	public boolean up, down, left, right, play, help, back, exit, pause, unpause;
	/**
	 * Flipped by each press of M.
	 */
	public boolean mute;

	public void update() {
		up = keys[KeyEvent.VK_W] || keys[KeyEvent.VK_UP];
		down = keys[KeyEvent.VK_S] || keys[KeyEvent.VK_DOWN];
		left = keys[KeyEvent.VK_A] || keys[KeyEvent.VK_LEFT];
		right = keys[KeyEvent.VK_D] || keys[KeyEvent.VK_RIGHT];
		play = keys[KeyEvent.VK_E];
		help = keys[KeyEvent.VK_X];
		back = keys[KeyEvent.VK_C];
		exit = keys[KeyEvent.VK_Z];
		pause = keys[KeyEvent.VK_ESCAPE];
		unpause = keys[KeyEvent.VK_Q];
	}

	public void keyPressed(KeyEvent e) {
		int code = e.getKeyCode();
		if (code >= keys.length) return;
		// A held key repeats its press; only the first one flips mute.
		if (code == KeyEvent.VK_M && !keys[code]) mute = !mute;
		keys[code] = true;
	}

	public void keyReleased(KeyEvent e) {
		if (e.getKeyCode() < keys.length) keys[e.getKeyCode()] = false;
	}

	public void keyTyped(KeyEvent e) {
	}

	public void focusGained(FocusEvent e) {
	}

	public void focusLost(FocusEvent e) {
		Arrays.fill(keys, false);
	}
}
