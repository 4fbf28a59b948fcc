/*
 * Maps style ids to preset defaults in a static table filled once at class load; each instance
 * sets as its root the entry for its context's style id.
 */
package com.spire.pdf.packages;

public class ChartStyleDefaults extends ChartElement {
	private static GlyphMap entryMap = new GlyphMap();
	
	static {
		entryMap.put(1, new StyleDefaults(new ShapeMarker(0, 12, PercentPresets.fromPercent(75.0)), null, null));
        entryMap.put(33, new StyleDefaults(new ShapeMarker(0, 0, PercentPresets.fromPercent(75.0)), new FillStyle(0, 0, PercentPresets.fromPercent(20.0)), null));
        // Ids from 35 up get one entry per orderIndexes element, differing only in the fill's
        // second argument.
        for (int index = 0; index < PercentPresets.orderIndexes.length; index++)
        	entryMap.put(35 + index, new StyleDefaults(new ShapeMarker(0, 0, PercentPresets.fromPercent(75.0)), new FillStyle(0, PercentPresets.orderIndexes[index], PercentPresets.fromPercent(20.0)), null));
        entryMap.put(41, new StyleDefaults(null, new FillStyle(0, 0, PercentPresets.fromPercent(95.0)), null));
	}
	
	public ChartStyleDefaults(RenderContext2 style) {
		super(style);
		setRoot(entryMap.get(style.getStyleId()));
	}
}
