/*
 * Loads its map through Level, then adds four wandering crabs, two of which share the spawn point
 * (96, 176).
 */
package com.solnodex.level;

import com.solnodex.entity.mob.Crab;

public class WaterLevel6 extends Level{
	
	public static int time = 15;
	
	public WaterLevel6(String path) {
		super(path);
	}
	
	protected void loadLevel(String path) {
		super.loadLevel(path);

		add(new Crab(96, 176));
		add(new Crab(192, 208));
		add(new Crab(112, 128));
		add(new Crab(96, 176));
	}

}
