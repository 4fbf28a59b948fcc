/*
 * Builds a chart element whose root comes from a static cache keyed by the context's style id;
 * only key 1 is seeded, with an all-null StyleDefaults.
 */
package com.spire.pdf.packages;

public class CachedFontResource extends ChartElement {

    private static GlyphMap cache;
    static {
        cache = new GlyphMap();
        cache.put(1,new StyleDefaults(null, null, null));
    }

    public CachedFontResource(RenderContext2 context) {
        super(context);

        setRoot(cache.get(context.getStyleId()));
    }
}
