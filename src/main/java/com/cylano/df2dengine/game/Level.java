/*
 * Holds a level's lights and sprites, draws them, and answers whether a rectangle overlaps any
 * sprite. Lights and sprites live in two ordered lists, reached by index or by reference. render
 * draws every light first and then every sprite, while checkCollision scans the sprite list.
 * loadLevel and saveLevel read and write an XML file whose root element must be named xml, and a
 * screen offset and a darkness value clamped to 0..1 are kept as shared state.
 */
package com.cylano.df2dengine.game;

import com.cylano.df2dengine.graphics.Light;
import com.cylano.df2dengine.graphics.Sprite;

import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.lwjgl.opengl.GL11;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class Level {
	
	private ArrayList<Sprite> objectList; 
	private ArrayList<Light> lightList;
	
	private float screenX;
	private float screenY;
	private float darkness;
	
	public Level() {
		lightList = new ArrayList<Light>();
		objectList = new ArrayList<Sprite>();
	}
	
	public Level(File file) {
		lightList = new ArrayList<Light>();
		objectList = new ArrayList<Sprite>();
		loadLevel(file);
	}
	
	public void loadLevel(File filePath) {
		XmlPullParserFactory factory = null;
		XmlPullParser parser;
		
		// The stream is closed by try-with-resources. Any exception, including a wrong root
		// element, is printed and swallowed, so the level keeps its current contents.
		try (InputStream xml = new FileInputStream(filePath)) {
			factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			 
			parser = factory.newPullParser();
			
			parser.setInput(xml, null);
			// move from the document start to the root element
			parser.nextTag();
		    // After nextTag the parser sits on the root, and anything other than an element named
		    // xml is rejected.
		    if(parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("xml")) {
		        parser.next();
		    } else {
		    	throw new Exception("Please supply an xml file.");
		    }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	 	
	public void saveLevel(File filePath) {
		XmlPullParserFactory pullParserFactory;
		XmlSerializer serializer;
		try {
			OutputStream writer = new FileOutputStream(filePath);
			
			pullParserFactory = XmlPullParserFactory.newInstance();
			serializer = pullParserFactory.newSerializer();
		
		
			serializer.setOutput(writer, "UTF-8");
			// Writes a standalone UTF-8 document with an empty xml root, the same root loadLevel
			// requires.
			serializer.startDocument(null, true);
			serializer.startTag(null, "xml");
			
			
			
			serializer.endTag(null, "xml");
			serializer.endDocument();
			writer.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void addLight(Light addLight) {
		lightList.add(addLight);
	}
	
	public void removeLight(int removeIndex) {
		lightList.remove(removeIndex);
	}
	
	public void removeLight(Light removeLight) {
		lightList.remove(removeLight);
	}
	
	public Light getLight(int index) {
		return lightList.get(index);
	}
	
	public int getLightIndex(Light light) {
		return lightList.indexOf(light);
	}
	
	public void addObject(Sprite addSprite) {
		objectList.add(addSprite);
	}
	
	public void removeObject(int removeIndex) {
		objectList.remove(removeIndex);
	}
	
	public void removeObject(Sprite removeSprite) {
		objectList.remove(removeSprite);
	}
	 
	public Sprite getObject(int index) {
		return objectList.get(index);
	}
	
	public int getObjectIndex(Sprite sprite) {
		return objectList.indexOf(sprite);
	}
	
	public void render() {
		float savedScreenX = screenX;
		float savedScreenY = screenY;
		
		for(Light light : lightList) {
			if(light.isDynamic()) {
				// For a dynamic light the offset becomes the negated product of the current field
				// value and the light's velocity, e.g. offset 100 and velocity 0.5 give -50. Since
				// the field itself is overwritten, a later dynamic light scales the already
				// changed value.
				screenX = (this.screenX * light.getScreenVelocity())*-1;
				screenY = (this.screenY * light.getScreenVelocity())*-1;
			}
			light.render();
		}
		
		// Restores the offset so the scaling applied for lights does not persist past this frame.
		screenX = savedScreenX;
		screenY = savedScreenY;
		
		// Resets the current OpenGL colour to white so a colour left by the light pass does not
		// tint the sprites.
		GL11.glColor3f(1, 1, 1);
		
		for(int i = 0; i < objectList.size(); i++) {
			if(objectList.get(i) != null){
				objectList.get(i).render();
			} else {
				// Null entries are removed during the draw, and i-- makes the loop revisit the
				// index the next element shifted into.
				objectList.remove(i--);
			}
		}
	}
	
	public void setScreenTranslate(float x, float y) {
		screenX = x;
		screenY = y;
	}
	
	public void clearLevel() {
		// Only the sprites, the offset and the darkness are reset; lightList is kept.
		objectList.clear();
		screenX = 0;
		screenY = 0;
		setDarkness(0);		
	}
	
	public void setDarkness(float darkness) {
		// Clamps to 0..1, e.g. 1.5 becomes 1 and -0.2 becomes 0.
		if(darkness < 0) { darkness = 0; }
		if(darkness > 1) { darkness = 1; }

		this.darkness = darkness;
	}
	
	public float getDarkness() {
		return darkness;
	}
	
	public boolean checkCollision(Rectangle2D.Float rect) {
		boolean colliding = false;
		for(int i = 0; i < objectList.size(); i++) {
			if(colliding != true) {
				
				if(rect.intersects(objectList.get(i).getRect())) {
					colliding = true;
				}
			} else {
				// Once a hit is found, setting i to the size ends the loop. The result is true at
				// the first overlapping sprite and false for an empty list.
				i = objectList.size();
			}
		}
		
		return colliding;
	}

}
