package com.solnodex.entity.mob;

import java.util.function.Predicate;

import com.solnodex.entity.Entity;
import com.solnodex.graphics.Sprite;
import com.solnodex.level.tile.Tile;

/**
 * An entity that walks: a 16x16 box that solid tiles stop.
 */
public abstract class Mob extends Entity {

	public enum Direction {
		UP, DOWN, LEFT, RIGHT
	}

	protected Sprite sprite;
	protected Direction dir;

	/**
	 * One axis at a time, so a mob blocked on one axis still slides along the other.
	 */
	public void move(double xa, double ya) {
		if (xa != 0 && ya != 0) {
			move(xa, 0);
			move(0, ya);
			return;
		}
		if (!touches(xa, ya, Tile::solid)) {
			x += xa;
			y += ya;
		}
	}

	/**
	 * Puts the mob on tile x, y.
	 */
	public void teleport(int x, int y) {
		this.x = x << 4;
		this.y = y << 4;
	}

	public boolean advanceCollision(double xa, double ya) {
		return touches(xa, ya, Tile::advance);
	}

	public boolean teleportCollision(double xa, double ya) {
		return touches(xa, ya, Tile::teleport);
	}

	public boolean slowCollision(double xa, double ya) {
		return touches(xa, ya, Tile::slow);
	}

	public boolean fastCollision(double xa, double ya) {
		return touches(xa, ya, Tile::fast);
	}

	/**
	 * Whether the box moved by xa, ya overlaps a tile that has the flag.
	 */
	private boolean touches(double xa, double ya, Predicate<Tile> flag) {
		int x0 = (int) Math.floor(x + xa) >> 4;
		int x1 = ((int) Math.ceil(x + xa + 16) - 1) >> 4;
		int y0 = (int) Math.floor(y + ya) >> 4;
		int y1 = ((int) Math.ceil(y + ya + 16) - 1) >> 4;
		for (int yt = y0; yt <= y1; yt++) {
			for (int xt = x0; xt <= x1; xt++) {
				if (flag.test(level.getTile(xt, yt))) return true;
			}
		}
		return false;
	}

	public Sprite getSprite() {
		return sprite;
	}
}
