/*
 * Knife or toaster hazard spawned by the screen at the right edge: each update moves it left and
 * checks it against the cat, damaging the cat and flagging itself removed on contact. Bullets can
 * also flag it, and the screen drops flagged obstacles from its list.
 */
package com.cylano.nyanigation;

import com.cylano.df2dengine.assets.Textures;
import com.cylano.df2dengine.util.Rectangle;

import static org.lwjgl.opengl.GL11.*;
import org.newdawn.slick.opengl.Texture;

public class Obstacle {
	private NyanigationMainScreen screen;
	private Texture texture;

	private Rectangle bounds;
	/**
	 * Pixels per second; the screen passes a negative value, so the obstacle moves left.
	 */
	private float speed;

	private boolean removed;
	
	public Obstacle (NyanigationMainScreen screen, float x, float y, float speed, int image) {
		this.screen = screen;
		this.speed = speed;
		
		// Size comes from the chosen image.
		bounds = new Rectangle(x, y);
		texture = Textures.get().get(image == 0 ? "knife" : "toaster");
		bounds.setWidth(texture.getImageWidth());
		bounds.setHeight(texture.getImageHeight());
	}
	
	public boolean isRemoved() {
		return removed;
	}
	
	public void setRemoved(boolean removed) {
		this.removed = removed;
	}
	
	public Rectangle getBounds() {
		return bounds;
	}
	
	public void update(long deltaTime) {
		float vx = speed * deltaTime / 1000000000f;
		
		bounds.setX(bounds.getX() + vx);
		
		Nyan n = screen.getPlayer();
		// The cat's hitbox is shrunk by 10 px on each side, 80x50 for a 100x70 cat, so grazing the
		// sprite's edge does no damage.
		if (bounds.intersects(n.getX() + 10, n.getY() + 10, n.getWidth() - 20, n.getHeight() - 20)) {
			n.applyDamage();
			removed = true;
		}
		
		// Removed only once its right edge has passed x = 0.
		if (bounds.getX() + bounds.getWidth() < 0) {
			removed = true;
		}
	}
	
	public void render() {
		texture.bind();
		
		glBegin(GL_QUADS);
		glTexCoord2f(0, 0);
		glVertex2f(bounds.getX(), bounds.getY());
		// Image size over texture size samples only the image's region of the texture.
		glTexCoord2f(bounds.getWidth() / texture.getTextureWidth(), 0);
		glVertex2f(bounds.getX() + bounds.getWidth(), bounds.getY());
		glTexCoord2f(bounds.getWidth() / texture.getTextureWidth(), bounds.getHeight() / texture.getTextureHeight());
		glVertex2f(bounds.getX() + bounds.getWidth(), bounds.getY() + bounds.getHeight());
		glTexCoord2f(0, bounds.getHeight() / texture.getTextureHeight());
		glVertex2f(bounds.getX(), bounds.getY() + bounds.getHeight());
		glEnd();
	}
}
