/*
 * Presents a box's four border properties as named labels in the fixed order top, left, bottom,
 * right, and reports no segments.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class BoxSidesProvider implements ItemSource2 {

	/**
	 * Top 
	 */
	private BorderProperty top;

	/**
	 * Left 
	 */
	private BorderProperty left;

	/**
	 * Bottom 
	 */
	private BorderProperty bottom;

	/**
	 * Right 
	 */
	private BorderProperty right;
	
	@Override
	public Attribute2[] getSegments() {
		// There are no segments, so each call returns a new empty array rather than null.
		return new Attribute2[0];
	}
	
	@Override
	public NamedProperty[] getLabels() {
		ArrayList segments = new ArrayList();
		Class NamedPropertyClass = NamedProperty.class;
		msArrayList.add(segments ,new NamedProperty("top", top));
		msArrayList.add(segments, new NamedProperty("left", left));
		msArrayList.add(segments, new NamedProperty("bottom", bottom));
		msArrayList.add(segments, new NamedProperty("right", right));

		// The Class argument lets the list become a typed NamedProperty array, which the cast
		// needs.
		return (NamedProperty[]) msArrayList.toArray(segments, NamedPropertyClass);
	}
}
