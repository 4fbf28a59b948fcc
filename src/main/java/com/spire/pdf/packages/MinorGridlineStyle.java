package com.spire.pdf.packages;

// The minor gridlines' entry of the preset chart styles: a lighter line than the major gridlines
// (StandardEncodingTable), in the text colour for styles 1 to 40 and the light colour on the dark
// backgrounds of styles 41 to 48.
public class MinorGridlineStyle extends ChartElement {
    private static GlyphMap gridlines = new GlyphMap();

    static {
        // Only styles 1, 33 and 41 get an entry here; all three draw the line at 50 percent.
        gridlines.put(1, new StyleDefaults(new ShapeMarker(0, 12, PercentPresets.fromPercent(50.0), 0.0)));
        gridlines.put(33, new StyleDefaults(new ShapeMarker(0, 0, PercentPresets.fromPercent(50.0), 0.0)));
        gridlines.put(41, new StyleDefaults(new ShapeMarker(0, 1, PercentPresets.fromPercent(50.0), 0.0)));
    }

    public MinorGridlineStyle(RenderContext2 context) {
        super(context);
        setRoot(gridlines.get(context.getStyleId()));
    }
}
