/*
 * Opens an 800x600 window once and builds a fresh NyanigationMainScreen for each test. Each test
 * drives update directly with 1000 ns steps and checks obstacles, bullets, player health and
 * reset.
 */
package com.cylano.nyanigation;

import static org.junit.Assert.*;

import com.cylano.df2dengine.game.ScreenManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

public class NyanigationMainScreenTest {
	
	private NyanigationMainScreen screen;
	
	@BeforeClass
	public static void openWindow() throws LWJGLException {
		Display.setDisplayMode(new DisplayMode(800, 600));
		Display.create();
	}
	
	@AfterClass
	public static void closeWindow() {
		Display.destroy();
	}
	
	@Before
	public void initScreen() {
		screen = new NyanigationMainScreen();
		screen.init(new ScreenManager());
	}
	
	@Test
	public void obstacleThatReachesThePlayerCostsHealthAndOneOffScreenIsRemoved() {
		// hit starts at 60,60 and is expected to reach the player. gone starts at x -100, left of
		// the window, and is expected to be removed.
		Obstacle hit = new Obstacle(screen, 60, 60, -200, 0);
		Obstacle gone = new Obstacle(screen, -100, 300, -200, 1);
		screen.getObstacles().add(hit);
		screen.getObstacles().add(gone);
		
		screen.update(1000);
		
		// One hit is expected to cost 5 of the starting 50 health, and to remove the obstacle.
		assertEquals(45, screen.getPlayer().getHealth());
		assertFalse(screen.getObstacles().contains(hit));
		assertFalse(screen.getObstacles().contains(gone));
	}
	
	@Test
	public void bulletThatReachesAnObstacleRemovesBoth() {
		Obstacle target = new Obstacle(screen, 400, 300, 0, 1);
		screen.getObstacles().add(target);
		Bullet bullet = new Bullet(screen, 410, 310);
		
		// The bullet updates before the screen, then both the bullet and its target are expected
		// to be removed.
		bullet.update(1000);
		screen.update(1000);
		
		assertTrue(bullet.isRemoved());
		assertFalse(screen.getObstacles().contains(target));
	}
	
	@Test
	public void updateAfterHealthReachesZeroEndsTheGame() {
		// Ten calls are expected to bring health to zero.
		for (int i = 0; i < 10; ++i) {
			screen.getPlayer().applyDamage();
		}
		
		screen.update(1000);
		screen.update(1000);
		
		// A running game spawns obstacles on every update while it has fewer than two.
		assertTrue(screen.getObstacles().isEmpty());
	}
	
	@Test
	public void resetRestoresHealthAndClearsObstacles() {
		screen.getPlayer().applyDamage();
		screen.update(1000);
		
		// reset is expected to restore the 50 starting health and empty the obstacle list.
		screen.reset();
		
		assertEquals(50, screen.getPlayer().getHealth());
		assertTrue(screen.getObstacles().isEmpty());
	}

}
