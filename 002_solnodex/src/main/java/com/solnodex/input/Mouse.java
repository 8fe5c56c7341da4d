package com.solnodex.input;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * Where the mouse is and where it was last pressed, in canvas pixels, and the button held (-1
 * once released).
 */
public class Mouse implements MouseListener, MouseMotionListener {

	public static int MouseX = -1;
	public static int MouseY = -1;
	public static int MousePX = -1;
	public static int MousePY = -1;
	public static int MouseButton = -1;

	public void mouseDragged(MouseEvent e) {
		MouseX = e.getX();
		MouseY = e.getY();
	}

	public void mouseMoved(MouseEvent e) {
		MouseX = e.getX();
		MouseY = e.getY();
	}

	public void mousePressed(MouseEvent e) {
		MousePX = e.getX();
		MousePY = e.getY();
		MouseButton = e.getButton();
	}

	public void mouseReleased(MouseEvent e) {
		MouseButton = -1;
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}
}
