package com.solnodex.entity;

import com.solnodex.graphics.Screen;
import com.solnodex.level.Level;

/**
 * Anything that lives in a level, at x, y in pixels.
 */
public abstract class Entity {

	public int x, y;
	protected Level level;

	public abstract void update();

	public abstract void render(Screen screen);

	public void init(Level level) {
		this.level = level;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
