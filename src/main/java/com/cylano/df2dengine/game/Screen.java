/*
 * Contract for a screen that the manager initialises, updates with an elapsed time and renders.
 */
package com.cylano.df2dengine.game;

public interface Screen {
	
	public void init(ScreenManager sm);
	public void update(long elapsedTime);
	public void render();
	
	
}
