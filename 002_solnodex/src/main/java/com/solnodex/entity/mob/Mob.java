package com.solnodex.entity.mob;

import java.util.function.Predicate;

import com.solnodex.entity.Entity;
import com.solnodex.level.tile.Tile;

/**
 * An entity that moves: a 16x16 box that solid tiles stop.
 */
public abstract class Mob extends Entity {

	public Mob() {
	}

	/**
	 * Moves the box a pixel at a time, one axis after the other, as far as solid tiles let it. A
	 * step is rounded to whole pixels.
	 */
	public void move(double xa, double ya) {
		if (xa != 0 && ya != 0) {
			move(xa, 0);
			move(0, ya);
			return;
		}
		int steps = (int) Math.round(Math.abs(xa + ya));
		int xs = (int) Math.signum(xa);
		int ys = (int) Math.signum(ya);
		for (int i = 0; i < steps && !collision(xs, ys); i++) {
			x += xs;
			y += ys;
		}
	}

	public boolean collision(double xa, double ya) {
		return touches(xa, ya, Tile::solid);
	}

	public boolean collision_kill(double xa, double ya) {
		return touches(xa, ya, Tile::kill);
	}

	public boolean collision_teleporter(double xa, double ya) {
		return touches(xa, ya, Tile::teleporter);
	}

	public boolean collision_checkpoint(double xa, double ya) {
		return touches(xa, ya, Tile::checkPoint);
	}

	public boolean collision_endgame(double xa, double ya) {
		return touches(xa, ya, Tile::endGame);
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
}
