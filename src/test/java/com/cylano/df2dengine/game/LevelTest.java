/*
 * Opens one 64x64 window for all tests and reads pixels back from it after drawing. The tests
 * check that LightTextures registers its textures in order, and that Level renders, collides,
 * clamps darkness and clears. They also check that a saved level loads back, and that a Player's
 * size and darkness tint are right.
 */
package com.cylano.df2dengine.game;

import static org.junit.Assert.*;

import com.cylano.df2dengine.assets.Textures;
import com.cylano.df2dengine.graphics.Light;
import com.cylano.df2dengine.graphics.LightTextures;
import com.cylano.df2dengine.graphics.Sprite;

import java.awt.geom.Rectangle2D;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

/**
 * The window keeps GL's own -1..1 coordinates, so a 64 px texture drawn at -1,-1 covers it.
 */
public class LevelTest {
	
	/**
	 * Shared by every test, and filled once in openWindow after Display.create, because loading
	 * textures needs a GL context.
	 */
	private static LightTextures lights = new LightTextures();
	
	@BeforeClass
	public static void openWindow() throws LWJGLException {
		Display.setDisplayMode(new DisplayMode(64, 64));
		Display.create();
		lights.initLightTextures();
	}
	
	@AfterClass
	public static void closeWindow() {
		Display.destroy();
	}
	
	/**
	 * Reads the pixel at 32,32, the window's middle. The mask turns Java's signed bytes into
	 * 0..255, so 255 reads as 255 and not -1.
	 */
	private static int[] centrePixel() {
		ByteBuffer pixel = BufferUtils.createByteBuffer(3);
		GL11.glReadPixels(32, 32, 1, 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, pixel);
		return new int[] { pixel.get(0) & 0xff, pixel.get(1) & 0xff, pixel.get(2) & 0xff };
	}
	
	@Test
	public void lightTexturesAreRegisteredAndNamedInOrder() {
		// Index i of LightTextures must give names[i], and that name must also be in the Textures
		// registry.
		String[] names = { "defaultRound", "overlay", "defaultSpotlight", "round2" };
		assertEquals(names.length, lights.getSizeOfArray());
		for (int i = 0; i < names.length; ++i) {
			assertEquals(names[i], lights.getNameFromindex(i));
			assertNotNull(names[i], Textures.get().get(names[i]));
		}
	}
	
	@Test
	public void rendersLightsThenUntintedSpritesAndCollidesWithSprites() {
		Level level = new Level();
		// An empty level is expected to collide with nothing.
		assertFalse(level.checkCollision(new Rectangle2D.Float(0, 0, 10, 10)));
		
		// A white light tinted red, under a sprite of round2's colour, 128,192,255.
		Light light = new Light("defaultRound", -1, -1, 1, 1, 0, 0, true, 0.5f);
		level.addLight(light);
		Sprite sprite = new Sprite("round2", -1, -1, 1);
		level.addObject(sprite);
		// A null object is expected to be accepted and then ignored by render and getObjectIndex.
		level.addObject(null);
		// With round2 64 px wide, the sprite's rect spans -1 to 63, so the box at x 63 only
		// touches its edge. These collision results hold with the 100,50 translate set, so
		// collision is expected in untranslated coordinates.
		level.setScreenTranslate(100, 50);
		
		level.render();
		
		assertArrayEquals(new int[] { 128, 192, 255 }, centrePixel());
		assertEquals(-1, level.getObjectIndex(null));
		assertTrue(level.checkCollision(new Rectangle2D.Float(60, 60, 10, 10)));
		assertFalse(level.checkCollision(new Rectangle2D.Float(63, 0, 10, 10)));
		
		// Darkness is expected to be clamped to 0..1: 1.5 reads back as 1, and -0.2 as 0.
		level.setDarkness(1.5f);
		assertEquals(1, level.getDarkness(), 0);
		level.setDarkness(-0.2f);
		assertEquals(0, level.getDarkness(), 0);
		
		// clearLevel is expected to drop the objects and reset darkness to 0, but keep the lights.
		level.setDarkness(0.5f);
		level.clearLevel();
		assertEquals(-1, level.getObjectIndex(sprite));
		assertEquals(0, level.getDarkness(), 0);
		assertSame(light, level.getLight(0));
		assertFalse(level.checkCollision(new Rectangle2D.Float(0, 0, 10, 10)));
	}
	
	@Test
	public void savedLevelLoadsBackAndOtherRootsAreReported() throws Exception {
		// The other file has a root named level, which loadLevel must reject.
		File saved = File.createTempFile("level", ".xml");
		File other = File.createTempFile("other", ".xml");
		saved.deleteOnExit();
		other.deleteOnExit();
		Files.write(other.toPath(), "<level/>".getBytes("UTF-8"));
		
		// loadLevel reports problems on System.err rather than throwing, so the stream is
		// captured. It is restored in finally so later output is not lost.
		PrintStream err = System.err;
		ByteArrayOutputStream reported = new ByteArrayOutputStream();
		System.setErr(new PrintStream(reported, true));
		try {
			new Level().saveLevel(saved);
			new Level(saved).loadLevel(saved);
			assertEquals("", reported.toString());
			
			new Level().loadLevel(other);
			assertTrue(reported.toString().contains("Please supply an xml file."));
		} finally {
			System.setErr(err);
		}
		assertTrue(new String(Files.readAllBytes(saved.toPath()), "UTF-8").contains("<xml"));
	}
	
	@Test
	public void playerIsItsTextureTimesItsScaleAndTintedByDarkness() {
		// defaultRound is 64 px, so a scale of 2 makes the player 128 by 128.
		Player player = new Player("player", "res/images/lights/defaultRound.png", -1, -1, 2, new Level());
		assertEquals(128, player.getWidth(), 0);
		assertEquals(128, player.getHeight(), 0);
		
		// Over the white texture, a darkness of 0.5 is expected to leave red near 128, half of
		// 255, within one step of rounding.
		player.setDarkness(0.5f);
		player.render();
		assertEquals(128, centrePixel()[0], 1);
		
		try {
			player.setTexture("never added");
			fail("an unknown texture was accepted");
		} catch (NullPointerException e) {
			assertEquals("Texture not found.", e.getMessage());
		}
	}

}
