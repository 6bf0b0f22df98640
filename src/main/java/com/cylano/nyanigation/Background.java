/*
 * Animates and tiles a scrolling backdrop: the constructor loads a sprite strip of 400x400 frames,
 * update steps through 12 frames every 66,666,666 ns (about 15 per second), and render repeats the
 * current frame across the screen manager's width and height.
 */
package com.cylano.nyanigation;

import com.cylano.df2dengine.assets.Textures;

import static org.lwjgl.opengl.GL11.*;
import org.newdawn.slick.opengl.Texture;

public class Background {
	private NyanigationMainScreen screen;

	private Texture background;

	private final float width = 400, height = 400;
	
	private int currentFrame;
	private long lastTime;

	public Background(NyanigationMainScreen screen) {
		this.screen = screen;
		background = Textures.get().add("background", screen.root + "background.png");
		
		lastTime = System.nanoTime();
	}

	public void update(long deltaTime) {
		long delay = 66666666;
		if (System.nanoTime() - lastTime >= delay) {
			currentFrame = (currentFrame + 1) % 12;
			// Adding the delay, instead of taking the current time, keeps the frame rate steady
			// after a late update.
			lastTime += delay;
		}
	}

	public void render() {
		background.bind();

		// Frame 3 samples strip pixels 1200 to 1600, divided by the texture width to give 0..1
		// coordinates.
		float left = currentFrame * width / background.getTextureWidth();
		float right = (currentFrame * width + width) / background.getTextureWidth();
		float top = 0;
		float bottom = height / background.getTextureHeight();

		// On 800x600 this draws four tiles, at x 0 and 400 and y 0 and 400; the lower row runs
		// past the bottom edge.
		for (int x = 0; x < screen.getManager().getWidth(); x += width) {
			for (int y = 0; y < screen.getManager().getHeight(); y += height) {
				glBegin(GL_QUADS);
				glTexCoord2f(left, top);
				glVertex2f(x, y);
				glTexCoord2f(right, top);
				glVertex2f(x + width, y);
				glTexCoord2f(right, bottom);
				glVertex2f(x + width, y + height);
				glTexCoord2f(left, bottom);
				glVertex2f(x, y + height);
				glEnd();
			}
		}
	}
}
