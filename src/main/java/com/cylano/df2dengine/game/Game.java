package com.cylano.df2dengine.game;

import org.lwjgl.LWJGLException;
import org.lwjgl.openal.AL;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

/**
 * Opens a window and runs one screen in it until the window is closed. Drawing coordinates are
 * pixels, with 0,0 at the top left and y growing downward.
 */
public class Game {
	
	private Screen screen;
	
	private String title = "";
	private int width = 800;
	private int height = 600;
	
	public Game(Screen screen) {
		this.screen = screen;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setDisplayMode(int width, int height) {
		this.width = width;
		this.height = height;
	}
	
	public void start() throws LWJGLException {
		Display.setTitle(title);
		Display.setDisplayMode(new DisplayMode(width, height));
		Display.create();
		
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		GL11.glOrtho(0, width, height, 0, 1, -1);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		
		// Transparent parts of images stay transparent.
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		
		screen.init(new ScreenManager());
		
		// Screens are updated with the nanoseconds elapsed since the previous frame.
		long lastTime = System.nanoTime();
		while(!Display.isCloseRequested()) {
			long now = System.nanoTime();
			screen.update(now - lastTime);
			lastTime = now;
			
			GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
			screen.render();
			
			Display.update();
			Display.sync(60);
		}
		
		Display.destroy();
		AL.destroy();
	}

}
