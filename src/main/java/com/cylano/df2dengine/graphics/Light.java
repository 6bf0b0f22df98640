package com.cylano.df2dengine.graphics;

import org.lwjgl.opengl.GL11;

/**
 * A light texture from LightTextures drawn at a position and scale, tinted with its colour.
 * Whether it is dynamic and its screen velocity are given when it is made, for Level to read.
 */
public class Light extends Sprite {
	
	private float red;
	private float green;
	private float blue;
	
	private boolean dynamic;
	private float screenVelocity;
	
	public Light(String texName, float x, float y, float scale, float red, float green, float blue, boolean dynamic, float screenVelocity) {
		super(texName, x, y, scale);
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.dynamic = dynamic;
		this.screenVelocity = screenVelocity;
	}
	
	public boolean isDynamic() { return dynamic; }
	public float getScreenVelocity() { return screenVelocity; }
	
	@Override
	public void render() {
		GL11.glColor3f(red, green, blue);
		super.render();
	}

}
