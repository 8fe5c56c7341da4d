package com.solnodex.level;

import com.solnodex.entity.mob.Crab;
import com.solnodex.entity.mob.SmartCrab;

public class WaterLevel1 extends Level{
	
	public static int time = 30;
	
	public WaterLevel1(String path) {
		super(path);
	}
	
	protected void loadLevel(String path) {
		super.loadLevel(path);
		
		// Spawn points are pixels, all multiples of 16, so each crab starts tile-aligned.
		add(new Crab(112, 240));
		add(new Crab(128, 144));
		add(new Crab(192, 144));
		add(new Crab(208, 48));
		// Within 150 px of the player's start, so it follows the player.
		add(new SmartCrab(96, 96));
	}

}
