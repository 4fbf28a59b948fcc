package com.spire.pdf.packages;

// The chart area's entry of the preset chart styles: the light colour with an outline in the text
// colour for styles 1 to 40; the dark colour, without an outline, behind styles 41 to 48.
public class ChartAreaStyle extends ChartElement {
    private static GlyphMap areas = new GlyphMap();

    static {
        areas.put(1, new StyleDefaults(new ShapeMarker(0, 12, PercentPresets.fromPercent(75.0)), new FillStyle(0, 1, null), null));
        areas.put(33, new StyleDefaults(new ShapeMarker(0, 0, PercentPresets.fromPercent(75.0)), new FillStyle(0, 1, null), null));
        areas.put(41, new StyleDefaults(new FillStyle(0, 0, null)));
    }

    public ChartAreaStyle(RenderContext2 context) {
        super(context);
        // The style id picks the entry. Entries exist only for ids 1, 33 and 41, so any other id
        // gets whatever GlyphMap.get gives for it.
        setRoot(areas.get(context.getStyleId()));
    }
}
