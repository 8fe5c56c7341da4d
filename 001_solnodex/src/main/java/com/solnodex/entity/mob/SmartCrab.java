/*
 * SmartCrab is a chasing mob. Each update it rebuilds a path from its own tile to the first
 * player's tile. When level.getPlayers returns anyone for radius 150, it steps half a pixel per
 * axis toward the path's last node. Update then sets facing and animation from that step, and
 * render draws the current frame.
 */
package com.solnodex.entity.mob;

import com.solnodex.graphics.AnimatedSprite;
import com.solnodex.graphics.Screen;
import com.solnodex.graphics.SpriteSheet;
import com.solnodex.level.Node;
import com.solnodex.util.Vector2i;

import java.util.List;

public class SmartCrab extends Mob {

	public AnimatedSprite smartCrabDown = new AnimatedSprite(SpriteSheet.smartCrabDown, 16, 16, 3, 8);
	public AnimatedSprite smartCrabUp = new AnimatedSprite(SpriteSheet.smartCrabUp, 16, 16, 3, 8);
	public AnimatedSprite smartCrabLeft = new AnimatedSprite(SpriteSheet.smartCrabLeft, 16, 16, 3, 8);
	public AnimatedSprite smartCrabRight = new AnimatedSprite(SpriteSheet.smartCrabRight, 16, 16, 3, 8);
	private AnimatedSprite animSprite = smartCrabDown;
	
	private double xa = 0;
	private double ya = 0;
	private List<Node> path = null;
	private int time = 0;
	
	private boolean walking = false;
	
	public SmartCrab(int x, int y) {
		this.x = x;
		this.y = y;
		sprite = animSprite.getSprite();
	}
	
	private void move() {
		if(walking) animSprite.update();
		else animSprite.setFrame(0);
		
		xa = 0;
		ya = 0;
		
		double speed = 0.5;
		
		int radius = 150;
		// Assumes the level holds a player at index 0.
		int px = (int) level.getPlayerAt(0).getX();
		int py = (int) level.getPlayerAt(0).getY();
		// Shifting right by 4 turns pixels into 16-pixel tiles, e.g. x 100 becomes tile 6.
		Vector2i start = new Vector2i((int) getX() >> 4, (int) getY() >> 4);
		Vector2i destination = new Vector2i(px >> 4, py >> 4);
		
		// time % 1 is zero for every value, so the path is rebuilt on each tick.
		if(time % 1 == 0) {
			path = level.findPath(start, destination);
		}
		
		if(path != null) {
			if(path.size() > 0) {
				List<Player> players = level.getPlayers(this, radius);
				if(players.size() > 0) {
					// step towards the last node of the path while a player is within range
					Vector2i vec = path.get(path.size() - 1).tile;
					// Tile coordinates are shifted back to pixels for the comparison, e.g. tile 7
					// is pixel 112, so at x 110 xa becomes +0.5.
					if(x < vec.getX() << 4) xa += speed;
					if(x > vec.getX() << 4) xa -= speed;
					if(y < vec.getY() << 4) ya += speed;
					if(y > vec.getY() << 4) ya -= speed;
				}
			}
		}
		if(xa != 0 || ya != 0) {
			move(xa, ya);
			walking = true;
		}else
			walking = false;
	}
	
	public void update() {
		time++;
		move();
		
		// Facing is set from the step move() just computed, with horizontal checks last so they
		// win on diagonals.
		if(ya < 0) {
			dir = Direction.UP;
			animSprite = smartCrabUp;
		}else if(ya > 0){
			dir = Direction.DOWN;
			animSprite = smartCrabDown;
		}
		if(xa < 0) {
			dir = Direction.LEFT;
			animSprite = smartCrabLeft;
		}else if(xa > 0){
			dir = Direction.RIGHT;
			animSprite = smartCrabRight;
		}

	}
	
	public void render(Screen screen) {
		sprite = animSprite.getSprite();
		screen.renderMob((int) x, (int) y, this);
	}

}
