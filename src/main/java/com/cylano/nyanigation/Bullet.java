/*
 * Player shot that moves right and checks itself against every obstacle; on a hit it flags both
 * itself and that obstacle as removed and scores a point through the screen. It looks up the
 * "bullet" texture, which the screen registers in init before any bullet is created.
 */
package com.cylano.nyanigation;

import com.cylano.df2dengine.assets.Textures;
import com.cylano.df2dengine.util.Rectangle;

import static org.lwjgl.opengl.GL11.*;
import org.newdawn.slick.opengl.Texture;

public class Bullet {

	private NyanigationMainScreen screen;
	private Texture texture;

	private Rectangle bounds;
	private boolean removed;
	private boolean pointingUp;
	
	/**
	 * Shared by all bullets so consecutive shots alternate: the first flips it to true and drifts
	 * up, the next drifts down.
	 */
	private static boolean pointedUp;

	public Bullet(NyanigationMainScreen screen, float x, float y) {
		this.screen = screen;
		texture = Textures.get().get("bullet");

		bounds = new Rectangle(x, y, texture.getImageWidth(), texture.getImageHeight());
		
		pointingUp = pointedUp = !pointedUp;
	}

	public boolean isRemoved() {
		return removed;
	}

	public void setRemoved(boolean removed) {
		this.removed = removed;
	}

	public void update(long deltaTime) {
		// The hit test runs before the move, so a hit returns without moving and only the first
		// overlapping obstacle is taken.
		for (Obstacle o : screen.getObstacles()) {
			if (bounds.intersects(o.getBounds())) {
				removed = true;
				o.setRemoved(true);
				screen.addPoint();
				return;
			}
		}
		
		if (bounds.getX() >= screen.getManager().getWidth()) {
			removed = true;
		}

		// At 500 px/s a 16,666,666 ns frame gives about 8.3 px; the vertical drift below is 1 px
		// per update, not per second.
		float vx = 500 * deltaTime / 1000000000f;

		bounds.setX(bounds.getX() + vx);
		bounds.setY(bounds.getY() + (pointingUp ? -1 : 1));
	}

	public void render() {
		texture.bind();

		glBegin(GL_QUADS);
		glTexCoord2f(0, 0);
		glVertex2f(bounds.getX(), bounds.getY());
		glTexCoord2f(bounds.getWidth() / texture.getTextureWidth(), 0);
		glVertex2f(bounds.getX() + bounds.getWidth(), bounds.getY());
		glTexCoord2f(bounds.getWidth() / texture.getTextureWidth(), bounds.getHeight() / texture.getTextureHeight());
		glVertex2f(bounds.getX() + bounds.getWidth(), bounds.getY() + bounds.getHeight());
		glTexCoord2f(0, bounds.getHeight() / texture.getTextureHeight());
		glVertex2f(bounds.getX(), bounds.getY() + bounds.getHeight());
		glEnd();
	}
}
