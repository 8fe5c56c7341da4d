/*
 * Loads its map through Level, then places seven wandering crabs at fixed pixel positions; 112 and
 * 144, for instance, are tiles 7 and 9.
 */
package com.solnodex.level;

import com.solnodex.entity.mob.Crab;

public class WaterLevel3 extends Level{
	
	public static int time = 200;
	
	public WaterLevel3(String path) {
		super(path);
	}
	
	protected void loadLevel(String path) {
		super.loadLevel(path);
		
		add(new Crab(496, 368));
		add(new Crab(112, 144));
		add(new Crab(320, 432));
		add(new Crab(240, 592));
		add(new Crab(656, 368));
		add(new Crab(496, 144));
		add(new Crab(432, 224));
	}

}
