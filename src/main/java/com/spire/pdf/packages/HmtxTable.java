package com.spire.pdf.packages;

/**
 * The 'hmtx' table of a TrueType font: an advance width and left side bearing for each of the
 * first numberOfHMetrics glyphs, then left side bearings alone for the rest, which take the
 * last advance width.
 */
public class HmtxTable {
    private final HorizontalMetric[] metrics;
    private final short[] leftSideBearings;

    /**
     * Reads numberOfHMetrics four-byte metrics, then one signed 16-bit bearing for each remaining
     * glyph. When numGlyphs is not above numberOfHMetrics, no bearings are read.
     */
    public HmtxTable(BigEndianReader reader, int numberOfHMetrics, int numGlyphs) {
        metrics = new HorizontalMetric[numberOfHMetrics];
        for (int i = 0; i < numberOfHMetrics; i++) {
            metrics[i] = new HorizontalMetric(reader);
        }
        // Taking the max with 0 keeps the array size from going negative when numGlyphs is the
        // smaller count.
        int rest = Math.max(0, numGlyphs - numberOfHMetrics);
        leftSideBearings = new short[rest];
        for (int i = 0; i < rest; i++) {
            leftSideBearings[i] = reader.readShort();
        }
    }

    /**
     * A glyph past the full metrics gets a new metric with the last advance width and its own
     * bearing. With no full metrics the advance is 0, and past the bearings the bearing is 0. For
     * example, 3 metrics and glyph 5 give metric 2's advance and leftSideBearings[2].
     */
    public HorizontalMetric getMetric(int glyphIndex) {
        if (glyphIndex < metrics.length) {
            return metrics[glyphIndex];
        }
        short advance = metrics.length == 0 ? 0 : metrics[metrics.length - 1].advanceWidth;
        int i = glyphIndex - metrics.length;
        return new HorizontalMetric(advance, i < leftSideBearings.length ? leftSideBearings[i] : 0);
    }
}
