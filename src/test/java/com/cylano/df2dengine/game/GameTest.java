package com.cylano.df2dengine.game;

import static org.junit.Assert.*;

import com.cylano.df2dengine.assets.Textures;
import com.cylano.df2dengine.gui.Font;

import java.nio.ByteBuffer;

import org.junit.After;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.newdawn.slick.opengl.Texture;

public class GameTest {
	
	/** Thrown by the test screen to leave the game loop. */
	private static class Stop extends RuntimeException {
	}
	
	private int inits;
	private int frames;
	private long elapsed;
	private ScreenManager manager;
	private ByteBuffer pixels = BufferUtils.createByteBuffer(3 * 30);
	
	@After
	public void closeWindow() {
		Display.destroy();
	}
	
	@Test
	public void runsScreenInWindowWithTopLeftOriginAndDrawsFontText() throws Exception {
		Game game = new Game(new Screen() {
			private Font font;
			
			public void init(ScreenManager sm) {
				inits++;
				manager = sm;
				Texture texture = Textures.get().add("font", "res/nyanigation/font.png");
				assertSame(texture, Textures.get().get("font"));
				assertEquals("font", Textures.get().getName(texture));
				assertNull(Textures.get().get("never added"));
				font = new Font(texture, 18, 30, new String[] { "AB" });
			}
			
			public void update(long elapsedTime) {
				elapsed = elapsedTime;
			}
			
			public void render() {
				font.drawString("a b", 0, 0, 10, 10);
				if (++frames == 3) {
					// The first pixel row of the text, read from the bottom-left origin of GL.
					GL11.glReadPixels(0, Display.getHeight() - 5, 30, 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, pixels);
					throw new Stop();
				}
			}
		});
		game.setTitle("Game test");
		game.setDisplayMode(320, 240);
		
		try {
			game.start();
			fail("the loop ended without a close request");
		} catch (Stop stop) {
		}
		
		assertEquals(1, inits);
		assertEquals("Game test", Display.getTitle());
		assertEquals(320, manager.getWidth());
		assertEquals(240, manager.getHeight());
		assertTrue(elapsed > 0 && elapsed < 1000000000L);
		// "a" uses the capital's cell, the space leaves its cell empty, and "b" is drawn after it.
		assertEquals(-1, pixels.get(5 * 3));
		assertEquals(0, pixels.get(15 * 3));
		assertEquals(-1, pixels.get(25 * 3));
	}

}
