package com.cylano.minild32;

import com.cylano.df2dengine.game.Game;
import com.cylano.nyanigation.NyanigationMainScreen;

import org.lwjgl.LWJGLException;

public class MiniLd {

	public MiniLd() {

	}

	public static void main(String[] args) throws LWJGLException {
		// Must be set before any LWJGL class loads its natives, so it comes ahead of creating the
		// Game.
		System.setProperty("org.lwjgl.librarypath", System.getProperty("user.dir") + "/libs/natives/");

		// Game and screen to load
		Game game = new Game(new NyanigationMainScreen());

		// Set the game title
		game.setTitle("Nyanigation - MiniLd by Team CylaNo");

		// Set the dimensions
		game.setDisplayMode(800, 600);

		game.start();
	}

}
