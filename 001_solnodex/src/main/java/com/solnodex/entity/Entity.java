package com.solnodex.entity;

import java.util.Random;

import com.solnodex.graphics.Screen;
import com.solnodex.level.Level;

/**
 * Anything that lives in a level, at x, y in pixels.
 */
public abstract class Entity {

	public double x, y;
	protected Level level;
	protected final Random random = new Random();

	public abstract void update();

	public abstract void render(Screen screen);

	public void init(Level level) {
		this.level = level;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}
}
