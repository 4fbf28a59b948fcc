package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * The characters of a font face by glyph index: the reverse of its cmap, for text written as glyph
 * indexes. A glyph several characters map to gives the first of them.
 */
public class GlyphCharLookup {
    private final Map<Integer, GlyphMetric> glyphs = new HashMap<Integer, GlyphMetric>();

    public GlyphCharLookup(GlyphMetricList metrics) {
        for (GlyphMetric metric : metrics.getList()) {
            // Keyed by getOldGlyphIndex. The containsKey check keeps the first metric for an
            // index; a plain put would keep the last.
            if (!glyphs.containsKey(metric.getOldGlyphIndex())) {
                glyphs.put(metric.getOldGlyphIndex(), metric);
            }
        }
    }

    /** The glyph of the given index, with the character it shows; null for a glyph no character maps to. */
    public GlyphMetric getGlyph(int glyphIndex) {
        // Null for an index no metric in the list has.
        return glyphs.get(glyphIndex);
    }
}
