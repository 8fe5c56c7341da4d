/*
 * Loads its map through Level, then adds ten wandering crabs: two single ones, two groups of three
 * that share a spawn point each, and two more singles.
 */
package com.solnodex.level;

import com.solnodex.entity.mob.Crab;

public class WaterLevel4 extends Level{
	
	public static int time = 260;
	
	public WaterLevel4(String path) {
		super(path);
	}
	
	protected void loadLevel(String path) {
		super.loadLevel(path);
		
		add(new Crab(80, 48));
		add(new Crab(160, 208));
		
		for(int i = 0; i < 3; i++) {
			add(new Crab(368, 416));
		}
		for(int i = 0; i < 3; i++) {
			add(new Crab(544, 624));
		}
		
		add(new Crab(800, 272));
		add(new Crab(736, 944));
	}

}
