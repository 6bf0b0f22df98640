package com.cylano.df2dengine.assets;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.newdawn.slick.opengl.Texture;
import org.newdawn.slick.opengl.TextureLoader;
import org.newdawn.slick.util.ResourceLoader;

/**
 * Registry of textures by name. The image format is taken from the file's ending, so
 * "res/a.png" loads as PNG.
 */
public class Textures {
	
	private static Textures instance = new Textures();
	
	private Map<String, Texture> textures = new HashMap<String, Texture>();
	
	public static Textures get() {
		return instance;
	}
	
	public Texture add(String name, String path) {
		String format = path.substring(path.lastIndexOf('.')+1).toUpperCase();
		try {
			Texture texture = TextureLoader.getTexture(format, ResourceLoader.getResourceAsStream(path));
			textures.put(name, texture);
			return texture;
		} catch (IOException e) {
			throw new RuntimeException("Could not load texture " + path, e);
		}
	}
	
	/**
	 * Null for a name that was never registered.
	 */
	public Texture get(String name) {
		return textures.get(name);
	}
	
	public String getName(Texture texture) {
		for(Map.Entry<String, Texture> entry : textures.entrySet()) {
			if(entry.getValue() == texture) {
				return entry.getKey();
			}
		}
		return null;
	}

}
