package com.cylano.df2dengine.graphics;

import com.cylano.df2dengine.assets.Textures;

import java.awt.geom.Rectangle2D;

import org.lwjgl.opengl.GL11;
import org.newdawn.slick.opengl.Texture;

/**
 * A level object: a registered texture drawn at a position, at its size times the scale.
 */
public class Sprite {
	
	private float x;
	private float y;
	private float scale;
	
	private Texture texture;
	
	public Sprite(String texName, float x, float y, float scale) {
		this.x = x;
		this.y = y;
		this.scale = scale;
		
		texture = Textures.get().get(texName);
	}
	
	private float getWidth() { return texture.getTextureWidth()*scale; }
	private float getHeight() { return texture.getTextureHeight()*scale; }
	
	/**
	 * The area the sprite is drawn on, which Level tests collisions against.
	 */
	public Rectangle2D.Float getRect() {
		return new Rectangle2D.Float(x, y, getWidth(), getHeight());
	}
	
	public void render() {
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		texture.bind();
		
		GL11.glBegin(GL11.GL_QUADS);
			GL11.glTexCoord2f(0, 0);
			GL11.glVertex2f(x, y);
			
			GL11.glTexCoord2f(1, 0);
			GL11.glVertex2f(x+getWidth(), y);
			
			GL11.glTexCoord2f(1, 1);
			GL11.glVertex2f(x+getWidth(), y+getHeight());
			
			GL11.glTexCoord2f(0, 1);
			GL11.glVertex2f(x, y+getHeight());
			
		GL11.glEnd();
		
		GL11.glDisable(GL11.GL_TEXTURE_2D);
	}

}
