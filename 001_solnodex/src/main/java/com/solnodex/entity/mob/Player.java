/*
 * Player is the keyboard-driven mob. Each update clears the step and may teleport it when the
 * matching Game timer flag is set and teleportCollision reports a hit at its current spot. It then
 * picks a speed from the tile checks, builds the step from held keys and moves. Render hands the
 * current animation frame to the screen's player drawing.
 */
package com.solnodex.entity.mob;

import com.solnodex.Game;
import com.solnodex.graphics.AnimatedSprite;
import com.solnodex.graphics.Screen;
import com.solnodex.graphics.SpriteSheet;
import com.solnodex.input.Keyboard;

public class Player extends Mob {
	
	public AnimatedSprite playerScubaDown = new AnimatedSprite(SpriteSheet.playerScubaDown, 16, 16, 3, 8);
	public AnimatedSprite playerScubaUp = new AnimatedSprite(SpriteSheet.playerScubaUp, 16, 16, 3, 8);
	public AnimatedSprite playerScubaRight = new AnimatedSprite(SpriteSheet.playerScubaRight, 16, 16, 3, 8);
	public AnimatedSprite playerScubaLeft = new AnimatedSprite(SpriteSheet.playerScubaLeft, 16, 16, 3, 8);
	private AnimatedSprite animSprite = playerScubaDown;
	
	private Keyboard keyboard;
	private boolean walking = false;
	
	/**
	 * Static, so one score is shared by every Player instance.
	 */
	public static int score = 0;
	
	public Player(){
		sprite = animSprite.getSprite(); //getSprite() returns the sprite associated with this AnimatedSprite instance.
		dir = Direction.DOWN;
	}
	
	public Player(Keyboard keyboard) {
		this.keyboard = keyboard;
		sprite = animSprite.getSprite();
		dir = Direction.DOWN;
	}
	
	public Player(int x, int y, Keyboard keyboard){ 
		this.x = x;
		this.y = y;
		this.keyboard = keyboard;
		sprite = animSprite.getSprite();
		dir = Direction.DOWN;
	}
	
	public double xa;
	public double ya;
	
	public void update() {
		if(walking) animSprite.update();
		else animSprite.setFrame(0);
		xa = 0;
		ya = 0;
		
		if(Game.levelFiveTimer) {
			if(teleportCollision(xa, ya)) teleport(5, 4);
		}
		if(Game.levelSixTimer) { 
			if(teleportCollision(xa, ya)) teleport(14, 6);
		}
		
		double speed;
	
		// The slow check comes first, so a spot that reports both slow and fast gets 0.4.
		if(slowCollision(xa, ya)) speed = .4;
		else {
			if(fastCollision(xa, ya)) speed = 1.1;
			else speed = 0.8;
		}
		// Opposite keys cancel: up and down together give ya = -0.8 + 0.8 = 0. Keys checked later
		// in this order also set the animation, so left or right wins on diagonals.
		if(keyboard.up) {
			ya -= speed;
			animSprite = playerScubaUp; 
		}
		if(keyboard.down) {
			ya += speed;
			animSprite = playerScubaDown;
		}
		if(keyboard.left) {
			xa -= speed;
			animSprite = playerScubaLeft; 
		}
		if(keyboard.right) {
			xa += speed;
			animSprite = playerScubaRight;
		}
		if(xa != 0 || ya!= 0) {
			move(xa, ya);
			walking = true;
		}else {
			walking = false;
		}
	}
	
	public void render(Screen screen) {
		sprite = animSprite.getSprite(); 
		screen.renderPlayer((int) x, (int) y, sprite);
	}

}
