/*
 * Mutable global sizes, for tiles in pixels and for the map in cells, read by maps and tiles.
 */
package com.cylano.df2dengine.tile;

public class TileSettings {
	
	public static int tileSize = 16;
	public static int mapWidth = 40;
	public static int mapHeight = 40;
	
}
