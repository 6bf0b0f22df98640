/*
 * Opens a 640x640 window and runs TileEditor.init once, which is expected to register every tile
 * type's texture. The tests then check that a painted map cell reads back its type's texture name
 * and the registered texture, that unknown type numbers fall back to air, and that an added type
 * takes the next index.
 */
package com.cylano.df2dengine.tile;

import static org.junit.Assert.*;

import com.cylano.df2dengine.assets.Textures;
import com.cylano.df2dengine.game.ScreenManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

public class TileEditorTest {
	
	@BeforeClass
	public static void openEditor() throws LWJGLException {
		Display.setDisplayMode(new DisplayMode(640, 640));
		Display.create();
		new TileEditor().init(new ScreenManager());
	}
	
	@AfterClass
	public static void closeWindow() {
		Display.destroy();
	}
	
	@Test
	public void paintedCellReadsBackItsTypesTexture() {
		TileType types = new TileType();
		for (String name : types.tileNames) {
			assertNotNull(name, Textures.get().get(name));
		}
		
		TileMap map = new TileMap();
		// Type 5 is expected to be stoneTile.
		map.setTile(3, 2, 5);
		
		assertEquals("stoneTile", map.getTile(3, 2).getTextureName());
		assertSame(Textures.get().get("stoneTile"), map.getTile(3, 2).getTexture());
	}
	
	@Test
	public void typePastTheEndFallsBackToAir() {
		TileMap map = new TileMap();
		map.setTile(0, 0, 2);
		// Type 9 lies past the six built-in types, so the cell is expected to become airTile
		// rather than keep type 2.
		map.setTile(0, 0, 9);
		
		assertEquals("airTile", map.getTile(0, 0).getTextureName());
		assertEquals("airTile", new Tile(9, 0, 0).getTextureName());
	}
	
	@Test
	public void addedTypeTakesTheNextIndexAndIsRegistered() {
		TileType types = new TileType();
		types.addTileType("testTile", "res/images/tiles/brick.png");
		
		// The built-in types take indexes 0 to 5, so the first added type gets index 6, and its
		// path sits at the same index.
		assertEquals(6, types.tileNames.indexOf("testTile"));
		assertEquals("res/images/tiles/brick.png", types.tilePaths.get(6));
		assertNotNull(Textures.get().get("testTile"));
	}

}
