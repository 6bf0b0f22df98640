/*
 * Holds an axis-aligned area as a float corner, width and height, which the setters change in
 * place. Intersection compares two areas with strict inequalities on both axes.
 */
package com.cylano.df2dengine.util;

/**
 * An axis-aligned area. Rectangles that only share an edge do not intersect.
 */
public class Rectangle {
	
	private float x;
	private float y;
	private float width;
	private float height;
	
	/**
	 * Makes an area with zero width and height at the given corner.
	 */
	public Rectangle(float x, float y) {
		this(x, y, 0, 0);
	}
	
	public Rectangle(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	
	public float getX() {return x;}
	public void setX(float x) {this.x = x;}
	
	public float getY() {return y;}
	public void setY(float y) {this.y = y;}
	
	public float getWidth() {return width;}
	public void setWidth(float width) {this.width = width;}
	
	public float getHeight() {return height;}
	public void setHeight(float height) {this.height = height;}
	
	public boolean intersects(Rectangle rect) {
		return intersects(rect.x, rect.y, rect.width, rect.height);
	}
	
	/**
	 * Both axes must overlap, and each compare is strict. For an area from x 10 with width 20, one
	 * starting at x 30 fails 30 < 30 and does not intersect.
	 */
	public boolean intersects(float x, float y, float width, float height) {
		return this.x < x+width && x < this.x+this.width && this.y < y+height && y < this.y+this.height;
	}

}
