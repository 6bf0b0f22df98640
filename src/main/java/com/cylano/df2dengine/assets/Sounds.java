package com.cylano.df2dengine.assets;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.newdawn.slick.openal.Audio;
import org.newdawn.slick.openal.AudioLoader;
import org.newdawn.slick.util.ResourceLoader;

/**
 * Registry of sounds by name. The format is taken from the file's ending, so "res/a.wav" loads as
 * WAV.
 */
public class Sounds {
	
	private static Sounds instance = new Sounds();
	
	private Map<String, Audio> sounds = new HashMap<String, Audio>();
	
	public static Sounds get() {
		return instance;
	}
	
	public Audio add(String name, String path) {
		String format = path.substring(path.lastIndexOf('.')+1).toUpperCase();
		try {
			Audio audio = AudioLoader.getAudio(format, ResourceLoader.getResourceAsStream(path));
			sounds.put(name, audio);
			return audio;
		} catch (IOException e) {
			throw new RuntimeException("Could not load sound " + path, e);
		}
	}

}
