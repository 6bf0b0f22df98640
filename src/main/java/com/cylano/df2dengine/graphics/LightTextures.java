/*
 * Registers four light textures in the shared texture registry and keeps their names in
 * registration order, so an index from 0 to getSizeOfArray()-1 maps to a texture name.
 * initLightTextures must run before names are read, and calling it twice adds the names again.
 */
package com.cylano.df2dengine.graphics;

import com.cylano.df2dengine.assets.Textures;

import java.util.ArrayList;

public class LightTextures {
	
	private ArrayList<String> lightTextures = new ArrayList<String>();
	
	public void initLightTextures() {
		Textures.get().add("defaultRound", "res/images/lights/defaultRound.png");
		Textures.get().add("overlay", "res/images/lights/overlay.png");
		Textures.get().add("defaultSpotlight", "res/images/lights/defaultSpotlight.png");
		Textures.get().add("round2", "res/images/lights/round2.png");
		
		lightTextures.add("defaultRound");
		lightTextures.add("overlay");
		lightTextures.add("defaultSpotlight");
		lightTextures.add("round2");
	}
	
	public int getSizeOfArray() {
		return lightTextures.size();
	}
	
	public String getNameFromindex(int index) {
		return lightTextures.get(index);
	}

}
