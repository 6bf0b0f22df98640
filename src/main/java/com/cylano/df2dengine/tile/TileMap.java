/*
 * Fixed grid of tiles indexed [x][y], each placed at its cell index times the tile size and
 * initialised to type 0. setTile changes a cell's type, and render draws every cell column by
 * column.
 */
package com.cylano.df2dengine.tile;

public class TileMap {
	
	/**
	 * The array is sized from TileSettings at construction; the default 40 by 40 cells of 16
	 * pixels cover 640 by 640 pixels.
	 */
	private Tile[][] tiles = new Tile[TileSettings.mapWidth][TileSettings.mapHeight];
	
	public TileMap() {
		for(int x = 0; x < TileSettings.mapWidth; x++) {
			for(int y = 0; y < TileSettings.mapHeight; y++) {
				tiles[x][y] = new Tile(0, x*TileSettings.tileSize, y*TileSettings.tileSize);
			}
		}
	}
	
	/**
	 * Cell indexes must lie within the array or the access throws, and clicks beyond the grid's
	 * pixel extent reach this.
	 */
	public void setTile(int posx, int posy, int type) { tiles[posx][posy].setType(type); }
	public Tile getTile(int posx, int posy) { return tiles[posx][posy]; }
	
	public void render() {
		for(int x = 0; x < TileSettings.mapWidth; x++) {
			for(int y = 0; y < TileSettings.mapHeight; y++) {
				tiles[x][y].render();
			}
		}
	}

}
