package com.cylano.df2dengine.gui;

import static org.lwjgl.opengl.GL11.*;
import org.newdawn.slick.opengl.Texture;

/**
 * Bitmap font. The texture holds one row of charWidth by charHeight cells for each string in
 * rows, and a character's cell is its place in its row. Lower-case letters use the capitals, and
 * a character found in no row, such as a space, leaves its cell empty.
 */
public class Font {
	
	private Texture texture;
	private int charWidth;
	private int charHeight;
	private String[] rows;
	
	public Font(Texture texture, int charWidth, int charHeight, String[] rows) {
		this.texture = texture;
		this.charWidth = charWidth;
		this.charHeight = charHeight;
		this.rows = rows;
	}
	
	/**
	 * Each character is drawn width by height, and x advances by width per character.
	 */
	public void drawString(String text, float x, float y, float width, float height) {
		texture.bind();
		
		String upper = text.toUpperCase();
		for (int i = 0; i < upper.length(); ++i) {
			for (int row = 0; row < rows.length; ++row) {
				int column = rows[row].indexOf(upper.charAt(i));
				if (column < 0) {
					continue;
				}
				
				float left = column * charWidth / (float) texture.getTextureWidth();
				float right = (column + 1) * charWidth / (float) texture.getTextureWidth();
				float top = row * charHeight / (float) texture.getTextureHeight();
				float bottom = (row + 1) * charHeight / (float) texture.getTextureHeight();
				float charX = x + i * width;
				
				glBegin(GL_QUADS);
				glTexCoord2f(left, top);
				glVertex2f(charX, y);
				glTexCoord2f(right, top);
				glVertex2f(charX + width, y);
				glTexCoord2f(right, bottom);
				glVertex2f(charX + width, y + height);
				glTexCoord2f(left, bottom);
				glVertex2f(charX, y + height);
				glEnd();
				break;
			}
		}
	}

}
