/*
 * Checks intersects on a 10,10 area of size 20. Areas starting at its far edge, 30, only touch it,
 * while ones reaching inside overlap in either call order.
 */
package com.cylano.df2dengine.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class RectangleTest {

	@Test
	public void overlapsOnlyWhenAreasShareMoreThanAnEdge() {
		Rectangle rect = new Rectangle(10, 10, 20, 20);
		
		assertFalse(rect.intersects(new Rectangle(30, 10, 5, 5)));
		assertFalse(rect.intersects(10, 30, 5, 5));
		assertTrue(rect.intersects(29, 29, 5, 5));
		assertTrue(rect.intersects(new Rectangle(15, 15, 2, 2)));
		assertTrue(new Rectangle(15, 15, 2, 2).intersects(rect));
	}

}
