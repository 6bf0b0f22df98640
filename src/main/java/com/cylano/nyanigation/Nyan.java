/*
 * Player cat: update steps a 6-frame animation every 66,666,666 ns, moves it with the arrow keys
 * at 500 px/s and scrolls a rainbow trail of points leftward; render draws the trail, then the
 * current sprite frame, then the health text. The screen reads its health and bounds to end the
 * game and place bullets, and obstacles call applyDamage. The constructor looks up the "nyan" and
 * "tail" textures, so the screen must register them first.
 */
package com.cylano.nyanigation;

import com.cylano.df2dengine.assets.Textures;

import java.util.ArrayList;

import org.lwjgl.input.Keyboard;
import static org.lwjgl.opengl.GL11.*;
import org.newdawn.slick.opengl.Texture;

public class Nyan {
	
	private NyanigationMainScreen screen;
	
	private ArrayList< Point > rainbow;
	
	private Texture nyan, tail;
	
	/**
	 * Sheet frames are 400x280 and are drawn at 100x70, a quarter of their size.
	 */
	private final float frameWidth = 400, frameHeight = 280;
	private int currentFrame;
	
	private float x = 50, y = 50;
	private int width = 100, height = 70;
	
	/**
	 * Each hit removes 5, so ten hits bring it to 0, where the screen ends the game.
	 */
	private int health = 50;

	private long lastTime;

	public Nyan(NyanigationMainScreen screen) {
		this.screen = screen;
		nyan = Textures.get().get("nyan");
		tail = Textures.get().get("tail");
		
		lastTime = System.nanoTime();
		
		// Sets global GL state, a blue clear colour and 2D texturing, which runs again each time
		// the screen builds a new cat on reset.
		glClearColor(0, 0, 1, 1);

		glEnable(GL_TEXTURE_2D);

		rainbow = new ArrayList< Point >();
		// Seeds seven trail segments at x 0 to 60 so the trail shows from the first frame.
		for (int a = 0; a < 7; ++a) {
			rainbow.add(new Point(a * 10, 50));
		}
	}
	
	public int getHealth() {
		return health;
	}
	
	public void applyDamage() {
		health -= 5;
	}
	
	public float getX() {
		return x;
	}
	
	public float getY() {
		return y;
	}
	
	public float getWidth() {
		return width;
	}
	
	public float getHeight() {
		return height;
	}

	public void update(long deltaTime) {
		long delay = 66666666;
		if (System.nanoTime() - lastTime >= delay) {
			currentFrame = (currentFrame + 1) % 6;
			lastTime += delay;
		}
		
		// Frames 0 to 3 give offset 0 and frames 4 and 5 lift the segment 3 px, so the trail bobs
		// with the animation.
		rainbow.add(new Point(x + 20, y + 8 - (currentFrame / 4) * 3));
		// Stops before the last element so the segment just added keeps its place; older ones
		// shift 10 px left per update and are dropped past x = -10, with the index stepped back so
		// the next one is not skipped.
		for (int a = 0; a < rainbow.size() - 1; ++a) {
			Point p = rainbow.get(a);
			p.x -= 10;
			if (p.x < -10) {
				rainbow.remove(a);
				--a;
			}
		}

		double speed = 500 * deltaTime / 1000000000.0;

		if (Keyboard.isKeyDown(Keyboard.KEY_LEFT)) {
			if (x >= 0) {
				x -= speed;
			}
		}

		if (Keyboard.isKeyDown(Keyboard.KEY_RIGHT)) {
			if (x + width < screen.getManager().getWidth()) {
				x += speed;
				// Moving right adds a second segment per update so the trail stays filled while
				// the cat advances.
				rainbow.add(new Point(x + 20, y + 8 - (currentFrame / 2) * 3));
			}
		}

		if (Keyboard.isKeyDown(Keyboard.KEY_UP)) {
			if (y >= 0) {
				y -= speed;
			}
		}

		if (Keyboard.isKeyDown(Keyboard.KEY_DOWN)) {
			if (y + height < screen.getManager().getHeight()) {
				y += speed;
			}
		}
	}

	public void render() {
		tail.bind();

		float tailWidth = 10;
		float tailHeight = 50;

		for (Point p : rainbow) {
			glBegin(GL_QUADS);
			glTexCoord2f(0, 0);
			glVertex2f(p.x, p.y);
			glTexCoord2f(tailWidth / tail.getTextureWidth(), 0);
			glVertex2f(p.x + tailWidth, p.y);
			glTexCoord2f(tailWidth / tail.getTextureWidth(), tailHeight / tail.getTextureHeight());
			glVertex2f(p.x + tailWidth, p.y + tailHeight);
			glTexCoord2f(0, tailHeight / tail.getTextureHeight());
			glVertex2f(p.x, p.y + tailHeight);
			glEnd();
		}

		nyan.bind();

		float left = currentFrame * frameWidth / nyan.getTextureWidth();
		float right = (currentFrame * frameWidth + frameWidth) / nyan.getTextureWidth();
		float top = 0;
		float bottom = frameHeight / nyan.getTextureHeight();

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
		
		screen.getFont().drawString("Health: " + health, 10, 10, 20, 35);
	}

	private static class Point {
		private float x, y;
		
		public Point(float x, float y) {
			this.x = x;
			this.y = y;
		}
	}

}
