/*
 * A single map cell at a pixel position that draws its type's texture as a quad of the configured
 * tile size. The type is an index into the tile name list. The constructor and setType both turn
 * it into a texture name and look the texture up in the shared registry, so that texture must be
 * registered first.
 */
package com.cylano.df2dengine.tile;

import com.cylano.df2dengine.assets.Textures;

import org.lwjgl.opengl.GL11;
import org.newdawn.slick.opengl.Texture;

public class Tile {
	
	private float x;
	private float y;
	
	private int type;
	private Texture texture;
	private String textureName;
	private TileType tileType;
	
	public Tile(int type, float x, float y) {
		this.x = x;
		this.y = y;
		
		this.type = type;
		// Each tile builds its own TileType, so it sees only the default names and not types added
		// to another instance.
		tileType = new TileType();
		 
		// Indexes past the end fall back to type 0, while a negative index makes the list lookup
		// throw.
		if(this.type >= tileType.tileNames.size()) {
			this.type = 0;
		}
		
		textureName = tileType.tileNames.get(this.type);
		texture = Textures.get().get(textureName);
	}
	
	public void bind() {
		texture.bind();
	}
	
	public void render() {
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		bind();
		
		GL11.glBegin(GL11.GL_QUADS);
			
			GL11.glTexCoord2f(0, 0);
			GL11.glVertex2f(x, y);
			
			GL11.glTexCoord2f(1, 0);
			GL11.glVertex2f(x+TileSettings.tileSize, y);
			
			GL11.glTexCoord2f(1, 1);
			GL11.glVertex2f(x+TileSettings.tileSize, y+TileSettings.tileSize);
			
			GL11.glTexCoord2f(0, 1);
			GL11.glVertex2f(x, y+TileSettings.tileSize);
			
		GL11.glEnd();
		
		GL11.glDisable(GL11.GL_TEXTURE_2D);
	}
	
	/**
	 * Resolves the name through the registry by looking the texture up by name and mapping it
	 * back.
	 */
	public String getTextureName() { return Textures.get().getName(Textures.get().get(textureName)); }
	public Texture getTexture() { return Textures.get().get(textureName); }
	
	public void setType(int type) {
		this.type = type;
		
		if(this.type >= tileType.tileNames.size()) {
			this.type = 0;
		}
		
		textureName = tileType.tileNames.get(this.type);
		texture = Textures.get().get(textureName);
	}
	
	public void setX(float x) {this.x = x;}
	public void setY(float y) {this.y = y;}
	public float getY() {return y;}
	public float getX() {return x;}

}
