/*
 * Draws a textured, scaled player quad and moves it left or right from keyboard input, refusing a
 * step that would overlap a sprite in the level. Each render call first resyncs the collision
 * rectangle, then polls input, then draws at the possibly updated position. Size comes from the
 * texture's dimensions times the scale, so a texture must be selected before the size is read.
 */
package com.cylano.df2dengine.game;

import com.cylano.df2dengine.assets.Textures;

import java.awt.geom.Rectangle2D;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;
import org.newdawn.slick.opengl.Texture;

public class Player {
	
	private float x;
	private float y;
	private float scale;
	
	private float darkness = 1;
	private float yForce = 0;
	private float gravity = 5;
	
	private Texture texture;
	
	private Level level;
	private boolean collisionOn = true;
	private boolean playerJumped = false;
	private Rectangle2D.Float rect;
	private Rectangle2D.Float yRect;
	
	public Player(String texName, String texPath, float x, float y, float scale, Level level) {
		this.x = x;
		this.y = y;
		this.scale = scale;
		
		// The texture is registered under the given name first so setTexture can find it;
		// setTexture throws if the lookup returns null.
		Textures.get().add(texName, texPath);
		setTexture(texName);
		
		this.level = level;
		// rect is reused as a probe: input moves it to the candidate position before each
		// collision test.
		rect = new Rectangle2D.Float(x, y, getWidth(), getHeight());
	}
	
	
	public void render() {
		rect.setFrame(x, y, getWidth(), getHeight());
		GL11.glPushMatrix();
		
		input();
		
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		texture.bind();
		
		// darkness multiplies the texture colour, and the default 1 draws it unchanged.
		GL11.glColor4f(darkness, darkness, darkness, 1);
		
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
		
		GL11.glPopMatrix();
	}
	
	
	public float getX() {return x;};
	public void setX(float x) {this.x = x;};
	
	public float getY() {return y;};
	public void setY(float y) {this.y = y;};
	
	public float getScale() {return scale;};
	public void setScale(float scale) {this.scale = scale;};
	
	/**
	 * Width is texture width times scale, e.g. 32 pixels at scale 2 gives 64.
	 */
	public float getWidth() { return texture.getTextureWidth()*scale; }
	public float getHeight() { return texture.getTextureHeight()*scale; }
	
	public Texture getTexture() { return texture; }
	public void setTexture(String name) {
		texture = Textures.get().get(name);
		if(texture == null) { throw new NullPointerException("Texture not found."); }
	}
	public String getTextureName() { return Textures.get().getName(texture); }
	
	public void setDarkness(float darkness) { this.darkness = darkness; }
	
	public void input() {
		
		if(Keyboard.isKeyDown(Keyboard.KEY_RIGHT) || Keyboard.isKeyDown(Keyboard.KEY_D)) {
			float tempX = x+4;
			// Tries a step of 4 pixels to the right and keeps it only when the level reports no
			// overlap. Holding both directions can apply both steps in one call.
			rect.setFrame(tempX, y, getWidth(), getHeight());
			if(!level.checkCollision(rect)) {	
				x = tempX;
			}
		} 
		
		if(Keyboard.isKeyDown(Keyboard.KEY_LEFT) || Keyboard.isKeyDown(Keyboard.KEY_A)) {
			float tempX = x-4;
			rect.setFrame(tempX, y, getWidth(), getHeight());
			if(!level.checkCollision(rect)) {	
				x = tempX;
			}
		}
		
		if(Keyboard.isKeyDown(Keyboard.KEY_UP) || Keyboard.isKeyDown(Keyboard.KEY_W)) {
		} 
		
	}
	
}
