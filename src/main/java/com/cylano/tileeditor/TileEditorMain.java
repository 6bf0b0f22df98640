package com.cylano.tileeditor;

import com.cylano.df2dengine.game.Game;
import com.cylano.df2dengine.tile.TileEditor;
import com.cylano.df2dengine.tile.TileSettings;

import org.lwjgl.LWJGLException;

/**
 * Starts the engine's tile editor. A left click paints the selected type, and up and down change
 * it.
 */
public class TileEditorMain {

	public static void main(String[] args) throws LWJGLException {
		// Set before any LWJGL class loads its natives, as MiniLd does.
		System.setProperty("org.lwjgl.librarypath", System.getProperty("user.dir") + "/libs/natives/");

		Game game = new Game(new TileEditor());
		game.setTitle("Tile Editor");
		// The window fits the whole map: 40x40 tiles of 16 px span 640x640.
		game.setDisplayMode(TileSettings.mapWidth*TileSettings.tileSize, TileSettings.mapHeight*TileSettings.tileSize);
		game.start();
	}

}
