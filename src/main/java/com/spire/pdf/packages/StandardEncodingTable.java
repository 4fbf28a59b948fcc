/*
 * Sets a chart element's root style defaults from a static table keyed by the context's style id.
 * The table is filled once, when the class loads, with entries for ids 1, 33 and 41.
 */
package com.spire.pdf.packages;

public class StandardEncodingTable extends ChartElement {
    private static GlyphMap glyphMap = new GlyphMap ();
    static {
        glyphMap.put(1,new StyleDefaults(new ShapeMarker(0,
                        12,PercentPresets.fromPercent(75.0),0.0)
        ));
        glyphMap.put(33,new StyleDefaults(new ShapeMarker(0,
                0,PercentPresets.fromPercent(75.0),0.0)
        ));
        glyphMap.put(41, new StyleDefaults(new ShapeMarker(0,1,
       null,0.0)));
    }
    public StandardEncodingTable(RenderContext2 context2) {
        super(context2);
        setRoot(glyphMap.get(context2.getStyleId()));
    }
}
