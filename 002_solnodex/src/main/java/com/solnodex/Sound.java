package com.solnodex;

import java.io.File;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

/**
 * A WAV file held in a Clip. Where no audio line can be had, it says why and stays silent.
 */
public class Sound {

	Clip clip;

	public Sound(String file) {
		try {
			clip = AudioSystem.getClip();
			clip.open(AudioSystem.getAudioInputStream(new File(file)));
		} catch (Exception e) {
			System.err.println("No sound for " + file + ": " + e);
			clip = null;
		}
	}

	/**
	 * Loops the sound unless it is already running.
	 */
	public void loop() {
		if (clip != null && !clip.isRunning()) clip.loop(Clip.LOOP_CONTINUOUSLY);
	}

	public void stop() {
		if (clip != null) clip.stop();
	}
}
