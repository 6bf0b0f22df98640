/*
 * Paired lists of tile names and image paths, where the same index in both lists describes one
 * type. The constructor fills six defaults starting at index 0. addTileType appends to both lists,
 * keeping them aligned, and registers the texture at once.
 */
package com.cylano.df2dengine.tile;

import com.cylano.df2dengine.assets.Textures;

import java.util.ArrayList;

public class TileType {
	
	public ArrayList<String> tileNames = new ArrayList<String>();
	public ArrayList<String> tilePaths = new ArrayList<String>();
	
	public TileType() {
		tileNames.add("airTile");
		tilePaths.add("res/images/tiles/air.png");
		
		tileNames.add("dirtTile");
		tilePaths.add("res/images/tiles/dirt.png");
		
		tileNames.add("grassTile");
		tilePaths.add("res/images/tiles/grass.png");
		
		tileNames.add("snowTile");
		tilePaths.add("res/images/tiles/snow.png");
		
		tileNames.add("brickTile");
		tilePaths.add("res/images/tiles/brick.png");
		
		tileNames.add("stoneTile");
		tilePaths.add("res/images/tiles/stone.png");
	}
	
	public void addTileType(String name, String path) {
		tileNames.add(name);
		tilePaths.add(path);
		Textures.get().add(name, path);
	}
	
}
