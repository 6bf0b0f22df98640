package com.cylano.df2dengine.game;

import org.lwjgl.opengl.Display;

/**
 * Handed to a screen in init. It tells the size of the window the screen runs in.
 */
public class ScreenManager {
	
	public int getWidth() {
		return Display.getWidth();
	}
	
	public int getHeight() {
		return Display.getHeight();
	}

}
