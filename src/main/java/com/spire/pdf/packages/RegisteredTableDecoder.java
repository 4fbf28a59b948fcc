/*
 * Builds a chart element whose root comes from a static table keyed by the builder's style id. Ids
 * 1, 33 and 41 each map to a StyleDefaults over a ShapeMarker that differs only in its second
 * value.
 */
package com.spire.pdf.packages;

public class RegisteredTableDecoder extends ChartElement {

    private static GlyphMap registry = new GlyphMap();

    static {
        registry.put(1, new StyleDefaults(new ShapeMarker(0, 12, null)));
        registry.put(33, new StyleDefaults(new ShapeMarker(0, 0, null)));
        registry.put(41, new StyleDefaults(new ShapeMarker(0, 1, null)));
    }

    public RegisteredTableDecoder(RenderContext2 builder) {
        super(builder);
        setRoot(registry.get(builder.getStyleId()));
    }
}
