package com.solnodex.graphics;

/**
 * The frames of a sheet laid one below the other; update() shows the next one every rate updates.
 */
public class AnimatedSprite extends Sprite {

	private Sprite[] frames;
	private int frame = 0;
	private int rate;
	private int time = 0;

	public AnimatedSprite(SpriteSheet sheet, int width, int height, int length, int rate) {
		super(sheet, 0, 0, width, height);
		this.rate = rate;
		frames = new Sprite[length];
		for (int i = 0; i < length; i++) {
			frames[i] = new Sprite(sheet, 0, i * height, width, height);
		}
	}

	public void update() {
		time++;
		if (time % rate == 0) frame = (frame + 1) % frames.length;
	}

	public Sprite getSprite() {
		return frames[frame];
	}

	public void setFrame(int index) {
		frame = index;
	}
}
