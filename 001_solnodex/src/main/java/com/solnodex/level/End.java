/*
 * End loads its map through Level, then adds six wandering crabs that all start on pixel (112,
 * 128).
 */
package com.solnodex.level;

import com.solnodex.entity.mob.Crab;

public class End extends Level {

	public static int time = 10;
	
	public End(String path) {
		super(path);
	}
	
	protected void loadLevel(String path) {
		super.loadLevel(path);
		
		for(int i = 0; i < 6; i++) {
			add(new Crab(112, 128));
		}
	}

}
