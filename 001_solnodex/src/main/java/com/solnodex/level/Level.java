package com.solnodex.level;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

import javax.imageio.ImageIO;

import com.solnodex.entity.Entity;
import com.solnodex.entity.mob.Player;
import com.solnodex.graphics.Screen;
import com.solnodex.level.tile.Tile;
import com.solnodex.util.Vector2i;

/**
 * A map loaded from an image, one pixel a tile, and the entities in it.
 */
public class Level {

	/**
	 * 1 while the level is played; Game raises it to 2 when the player reaches the exit.
	 */
	public int level = 1;

	protected int width, height;
	protected int[] tiles;

	private List<Entity> entities = new ArrayList<Entity>();
	private List<Player> players = new ArrayList<Player>();

	public Level(String path) {
		loadLevel(path);
	}

	protected void loadLevel(String path) {
		try {
			BufferedImage image = ImageIO.read(Level.class.getResource(path));
			width = image.getWidth();
			height = image.getHeight();
			tiles = image.getRGB(0, 0, width, height, null, 0, width);
		} catch (IOException e) {
			e.printStackTrace();
			System.err.println("Could not load level file!");
		}
	}

	public void add(Entity e) {
		e.init(this);
		if (e instanceof Player) players.add((Player) e);
		else entities.add(e);
	}

	public void update() {
		for (Entity e : entities) e.update();
		for (Player p : players) p.update();
	}

	public void render(int xScroll, int yScroll, Screen screen) {
		screen.setOffset(xScroll, yScroll);
		int x0 = xScroll >> 4;
		int x1 = (xScroll + screen.width + 16) >> 4;
		int y0 = yScroll >> 4;
		int y1 = (yScroll + screen.height + 16) >> 4;
		for (int y = y0; y < y1; y++) {
			for (int x = x0; x < x1; x++) {
				getTile(x, y).render(x, y, screen);
			}
		}
		for (Entity e : entities) e.render(screen);
		for (Player p : players) p.render(screen);
	}

	/**
	 * The players within radius pixels of e.
	 */
	public List<Player> getPlayers(Entity e, int radius) {
		List<Player> result = new ArrayList<Player>();
		for (Player p : players) {
			if (Math.hypot(p.getX() - e.getX(), p.getY() - e.getY()) <= radius) result.add(p);
		}
		return result;
	}

	public Player getPlayerAt(int index) {
		return players.get(index);
	}

	/**
	 * A* over the tiles that are not solid. The path runs from the goal back to the step after
	 * start; it is null where no path exists.
	 */
	public List<Node> findPath(Vector2i start, Vector2i goal) {
		PriorityQueue<Node> open = new PriorityQueue<Node>(Comparator.comparingDouble((Node n) -> n.fCost));
		boolean[] closed = new boolean[width * height];
		open.add(new Node(start, null, 0, distance(start, goal)));
		int[][] steps = { { 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 } };
		while (!open.isEmpty()) {
			Node current = open.poll();
			Vector2i at = current.tile;
			if (at.getX() == goal.getX() && at.getY() == goal.getY()) {
				List<Node> path = new ArrayList<Node>();
				for (Node n = current; n.parent != null; n = n.parent) path.add(n);
				return path;
			}
			if (closed[at.getX() + at.getY() * width]) continue;
			closed[at.getX() + at.getY() * width] = true;
			for (int[] step : steps) {
				Vector2i next = new Vector2i(at.getX() + step[0], at.getY() + step[1]);
				if (getTile(next.getX(), next.getY()).solid() || closed[next.getX() + next.getY() * width]) continue;
				open.add(new Node(next, current, current.gCost + 1, distance(next, goal)));
			}
		}
		return null;
	}

	private static double distance(Vector2i a, Vector2i b) {
		return Math.abs(a.getX() - b.getX()) + Math.abs(a.getY() - b.getY());
	}

	/**
	 * The tile whose colour the map has at x, y; the void outside the map or for another colour.
	 */
	public Tile getTile(int x, int y) {
		if (x < 0 || y < 0 || x >= width || y >= height) return Tile.voidTile;
		switch (tiles[x + y * width]) {
		case Tile.col_grass: return Tile.grass;
		case Tile.col_stone: return Tile.stone;
		case Tile.col_sand: return Tile.sand;
		case Tile.col_sandCoral: return Tile.sandCoral;
		case Tile.col_orangePlant: return Tile.orangePlant;
		case Tile.col_sinkHoleExit: return Tile.sinkHoleExit;
		case Tile.col_shell: return Tile.shell;
		case Tile.col_slowSand: return Tile.slowSand;
		case Tile.col_blueShell: return Tile.blueShell;
		case Tile.col_fastSand: return Tile.fastSand;
		case Tile.col_teleportSand: return Tile.teleportSand;
		case Tile.col_sandWater: return Tile.sandWater;
		case Tile.col_brightSand: return Tile.brightSand;
		default: return Tile.voidTile;
		}
	}
}
