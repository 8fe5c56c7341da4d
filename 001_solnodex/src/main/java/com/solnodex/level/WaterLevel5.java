/*
 * Loads its map through Level, then adds sixteen wandering crabs: one alone at (32, 80) and the
 * rest in groups of 3, 2, 3, 3 and 4, each group stacked on a single spawn point.
 */
package com.solnodex.level;

import com.solnodex.entity.mob.Crab;

public class WaterLevel5 extends Level{
	
	public static int time = 260;
	
	public WaterLevel5(String path) {
		super(path);
	}
	
	protected void loadLevel(String path) {
		super.loadLevel(path);
		
		add(new Crab(32, 80));
		
		for(int i = 0; i < 3; i++) {
			add(new Crab(416, 448));
		}
		for(int i = 0; i < 2; i++) {
			add(new Crab(208, 208));
		}
		for(int i = 0; i < 3; i++) {
			add(new Crab(688, 528));
		}
		for(int i = 0; i < 3; i++) {
			add(new Crab(1008, 928));
		}
		for(int i = 0; i < 4; i++) {
			add(new Crab(480, 1120));
		}
	}

}
