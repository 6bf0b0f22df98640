/*
 * Runs the game: init registers textures before building the background and cat that look them up,
 * then sets up the obstacle and bullet lists, the font and looping music. Each update animates the
 * background and, until health reaches 0, moves the cat, updates and prunes obstacles, spawns new
 * ones on a shrinking interval, updates bullets and fires on X; after that only R, which calls
 * reset, has an effect. Game objects reach shared state through getManager, getPlayer,
 * getObstacles, getFont and addPoint.
 */
package com.cylano.nyanigation;

import com.cylano.df2dengine.assets.Sounds;
import com.cylano.df2dengine.assets.Textures;
import com.cylano.df2dengine.game.Screen;
import com.cylano.df2dengine.game.ScreenManager;
import com.cylano.df2dengine.gui.Font;

import java.util.ArrayList;
import java.util.Iterator;

import org.lwjgl.input.Keyboard;

public class NyanigationMainScreen implements Screen {

	private ScreenManager manager;

	private Background background;
	private Nyan nyan;

	private ArrayList< Obstacle > obstacles;
	private long lastTime;
	/**
	 * Obstacle spawn interval in nanoseconds, starting at one second.
	 */
	private long delay = 1000000000;

	private ArrayList< Bullet > bullets;
	private long lastBulletTime;
	
	/**
	 * 83,333,333 ns limits firing to about 12 shots per second.
	 */
	private long bulletDelay = 83333333;
	
	private Font font;
	
	private int points;
	
	public final String root = "res/nyanigation/";

	private boolean isGameOver;

	@Override
	public void init(ScreenManager manager) {
		this.manager = manager;

		Textures.get().add("nyan", root + "nyan.png");
		Textures.get().add("tail", root + "tail.png");

		background = new Background(this);
		nyan = new Nyan(this);

		Textures.get().add("knife", root + "knife.png");
		Textures.get().add("toaster", root + "toaster.png");

		obstacles = new ArrayList< Obstacle >();

		Textures.get().add("bullet", root + "bullet.png");

		bullets = new ArrayList< Bullet >();

		lastBulletTime = lastTime = System.nanoTime();

		// Glyph cells are 18x30, laid out in two rows holding the listed characters.
		font = new Font(Textures.get().add("font", root + "font.png"), 18, 30, new String[] {
				"ABCDEFGHIJKLMNOPQRSTUVWXYZ", "0123456789:;,.-'()!\"@$?_~*/\\+"
		});

		// Catches any Throwable so a failing sound load only prints its trace and the screen still
		// starts.
		try {
			Sounds.get().add("nyan", root + "nyan.wav").playAsMusic(1, 0, true);
		} catch (Throwable exc) {
			exc.printStackTrace();
		}
	}

	public Font getFont() {
		return font;
	}

	public ScreenManager getManager() {
		return manager;
	}

	public Nyan getPlayer() {
		return nyan;
	}

	public ArrayList< Obstacle > getObstacles() {
		return obstacles;
	}
	
	public void addPoint() {
		++points;
	}
	
	/**
	 * Leaves isGameOver as it is; the caller in update clears it.
	 */
	public void reset() {
		obstacles.clear();
		bullets.clear();
		
		nyan = new Nyan(this);

		points = 0;
		
		delay = 1000000000;
		lastBulletTime = lastTime = System.nanoTime();
	}

	@Override
	public void update(long deltaTime) {
		background.update(deltaTime);

		if (!isGameOver) {
			if (nyan.getHealth() <= 0) {
				isGameOver = true;
				return;
			}
			
			nyan.update(deltaTime);
			Iterator< Obstacle > i = obstacles.iterator();
			while (i.hasNext()) {
				Obstacle o = i.next();
				o.update(deltaTime);
				if (o.isRemoved()) {
					i.remove();
				}
			}
			
			// Each second of play shortens the interval by 1/60 s, so it reaches the 1/15 s floor
			// after 56 seconds.
			delay -= deltaTime / 60.0;
			if (delay < 1000000000 / 15) {
				delay = 1000000000 / 15;
			}
			boolean spawnDue = System.nanoTime() - lastTime >= delay;
			// Fewer than two obstacles forces a spawn whatever the timer; each starts at the right
			// edge with y from 0 to height - 50, moves left at 200 to 400 px/s and uses image 0 or
			// 1.
			if (obstacles.size() < 2 || spawnDue) {
				obstacles.add(new Obstacle(this, manager.getWidth(), (float) (Math.random() * (manager.getHeight() - 50)), -(float) (Math.random() * 200 + 200), (int) (Math.random() * 2)));
				
				// Adding the interval, rather than taking the current time, keeps spawns on a
				// steady cadence. Only a timed spawn moves the timer on.
				if (spawnDue) {
					lastTime += delay;
				}
			}
			
			Iterator< Bullet > ib = bullets.iterator();
			while (ib.hasNext()) {
				Bullet b = ib.next();
				b.update(deltaTime);
				if (b.isRemoved()) {
					ib.remove();
				}
			}
			
			// New bullets start 10 px inside the cat's right edge, at its vertical middle.
			if (Keyboard.isKeyDown(Keyboard.KEY_X) && System.nanoTime() - lastBulletTime >= bulletDelay) {
				bullets.add(new Bullet(this, nyan.getX() + nyan.getWidth() - 10, nyan.getY() + nyan.getHeight() / 2.f));
				
				lastBulletTime = System.nanoTime();
			}
		} else {
			if (Keyboard.isKeyDown(Keyboard.KEY_R)) {
				isGameOver = false;
				reset();
			}
		}
	}

	@Override
	public void render() {
		background.render();
		
		if (!isGameOver) {
			nyan.render();
			for (Obstacle c : obstacles) {
				c.render();
			}
			
			for (Bullet b : bullets) {
				b.render();
			}
			
			font.drawString("Points: " + points, 10, 50, 20, 35);
		} else {
			String message = "GAME OVER! You got " + points + " points!";
			// Centres the text assuming 24 px per character, so half its width is 12 px per
			// character.
			font.drawString(message, manager.getWidth() / 2 - 12 * message.length(), manager.getHeight() / 2 - 23, 24, 45);
			
			font.drawString("Press 'R' to Restart", manager.getWidth() / 2 - 180, manager.getHeight() / 2 + 50, 18, 30);
		}
	}

}
