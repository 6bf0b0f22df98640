/*
 * Screen that lets the user paint tiles onto a TileMap with the mouse and pick the tile type with
 * the arrow keys. update converts the mouse position to pixels with a top-left origin and handles
 * queued input. render draws a preview tile snapped to the cell under the cursor, then the map.
 * init must register every tile texture before the map and preview tile are built, because tiles
 * look their textures up when created.
 */
package com.cylano.df2dengine.tile;

import com.cylano.df2dengine.assets.Textures;
import com.cylano.df2dengine.game.Screen;
import com.cylano.df2dengine.game.ScreenManager;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

public class TileEditor implements Screen {
	
	private int selectedType;
	
	private float positionX;
	private float positionY;
	 
	private TileMap map;
	
	private boolean keyboardEnabled = true;
	private boolean mouseEnabled = true;
	
	private Tile selectionTile;
	private TileType tileType = new TileType();
	
	@Override
	public void init(ScreenManager sm) {
		for(int j = 0; j < tileType.tileNames.size(); j++) {
			Textures.get().add(tileType.tileNames.get(j), tileType.tilePaths.get(j));
		}
		
		selectedType = 1;
		
		map = new TileMap();
		selectionTile = new Tile(Math.round(Display.getWidth()/TileSettings.tileSize), Math.round(Display.getHeight()/TileSettings.tileSize), selectedType);
	}

	@Override
	public void update(long elapsedTime) {
		positionX = Mouse.getX();
		// Mouse Y counts from the bottom edge, and this flips it so y grows downward, e.g. height
		// 600 and mouse y 0 give 599.
		positionY = Display.getHeight() - Mouse.getY()-1;
		
		input();
	}

	@Override
	public void render() {
		drawSelection();
		
		
		map.render();
	}

	private void drawSelection() {
		
		// Snaps to the cell's top-left corner, e.g. x 47 with size 16 gives 32. Position and type
		// are set on every frame before drawing.
		selectionTile.setX((int) (positionX/TileSettings.tileSize)*TileSettings.tileSize);
		selectionTile.setY((int) (positionY/TileSettings.tileSize)*TileSettings.tileSize);
		selectionTile.setType(selectedType);
		selectionTile.render();
		
	}
	
	public void input() {
		while(Mouse.next()) {
			if(mouseEnabled) {
				if(Mouse.getEventButton() == 0) { 
					// The whole part of the pixel position over the tile size gives the cell.
					// For example, x 47 with size 16 gives 2.
					map.setTile((int) (positionX/TileSettings.tileSize), (int) (positionY/TileSettings.tileSize), selectedType); 
					// After a left-button event, the next mouse event only re-enables handling, so
					// a press and its release place one tile.
					mouseEnabled = false;
				}
			} else {
				mouseEnabled = true;
			}
		}
		
		while(Keyboard.next()) {
			if(keyboardEnabled) {
				if(Keyboard.getEventKey() == Keyboard.KEY_UP) { 
					// Cycles through types 1 to size-1 and skips index 0. With six types, UP at 5
					// wraps to 1 and DOWN at 1 wraps to 5.
					if(selectedType < tileType.tileNames.size()-1) {
						selectedType++;
					} else {
						selectedType = 1;
					}
					// Uses the same gating as the mouse: the event after a handled key, such as
					// its release, is consumed to re-enable handling.
					keyboardEnabled = false;
				}
				
				if(Keyboard.getEventKey() == Keyboard.KEY_DOWN) { 
					if(selectedType > 1) {
						selectedType--;
					} else {
						selectedType = tileType.tileNames.size()-1;
					}
					keyboardEnabled = false;
				}
			} else {
				keyboardEnabled = true;
			}
		}
	}
	
}
