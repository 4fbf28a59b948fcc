/*
 * Fills one shared table of style defaults, keyed by style id, at class load; each instance sets
 * as its root the entry for its context's style id.
 */
package com.spire.pdf.packages;

public class StandardEncodingFont extends ChartElement {
    private static GlyphMap encodingTable = new GlyphMap();

    static {
        encodingTable.put(1, new StyleDefaults(null, null, null));
        encodingTable.put(33, new StyleDefaults(null, new FillStyle(0, 0, PercentPresets.fromPercent(20.0d)), null));
        // Ids from 35 get one entry per order index, each with a 20 percent fill.
        for (int i = 0; i < PercentPresets.orderIndexes.length; i++) {
            encodingTable.put(i + 35, new StyleDefaults(null, new FillStyle(0, PercentPresets.orderIndexes[i], PercentPresets.fromPercent(20.0d)), null));
        }
        encodingTable.put(41, new StyleDefaults(null, new FillStyle(0, 0, PercentPresets.fromPercent(95.0d)), null));
    }

    public StandardEncodingFont(RenderContext2 cosmos) {
        super(cosmos);
        setRoot(encodingTable.get(cosmos.getStyleId()));
    }
}
