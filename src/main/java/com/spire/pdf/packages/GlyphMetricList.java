package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The glyphs of a font face as its cmap maps characters to them: for each mapped character, its
 * code, its glyph index in the font and the glyph's advance width.
 */
public class GlyphMetricList {
    private final List<GlyphMetric> list = new ArrayList<GlyphMetric>();

    /**
     * Returns the live backing list, so callers add glyphs to it directly.
     */
    public List<GlyphMetric> getList() {
        return list;
    }
}
