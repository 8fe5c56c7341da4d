/*
 * Loads its map through Level, then places five wandering crabs at fixed pixel positions, each a
 * multiple of 16.
 */
package com.solnodex.level;

import com.solnodex.entity.mob.Crab;

public class WaterLevel2 extends Level{
	
	public static int time = 70;
	
	public WaterLevel2(String path) {
		super(path);
	}
	
	protected void loadLevel(String path) {
		super.loadLevel(path);
		
		add(new Crab(64, 160));
		add(new Crab(288, 224));
		add(new Crab(160, 288));
		add(new Crab(336, 352));
		add(new Crab(320, 144));
	}

}
