package com.spire.pdf.packages;

/**
 * The 'hmtx' table of a TrueType font: an advance width and left side bearing for each of the
 * first numberOfHMetrics glyphs ('hhea' table), then the left side bearings alone of the glyphs
 * after them, which take the last advance width.
 */
public class HorizontalMetrics {

    private final byte[] data;
    private final int count;

    public HorizontalMetrics(byte[] data, int numberOfHMetrics) {
        this.data = data;
        // Clamps the count to the whole four-byte records that data holds, and to at least 0, so
        // reads by count stay inside data. For example, 10 metrics claimed in 24 bytes give 6.
        this.count = Math.max(0, Math.min(numberOfHMetrics, data.length / 4));
    }

    /**
     * The number of full metrics (numberOfHMetrics).
     */
    public int getCount() {
        return count;
    }

    /**
     * The advance width and left side bearing of a glyph below {@link #getCount}.
     */
    public HorizontalMetric getMetric(int glyphId, FontFile2 font) {
        // A glyph out of range gets an empty metric rather than an exception.
        if (glyphId < 0 || glyphId >= count) {
            return new HorizontalMetric();
        }
        return new HorizontalMetric((short) IntUnicodeTable.u16(data, 4 * glyphId),
                (short) IntUnicodeTable.u16(data, 4 * glyphId + 2));
    }

    /**
     * The metric of a glyph at or past {@link #getCount}: the last advance width and the glyph's
     * own left side bearing.
     */
    public HorizontalMetric getTrailingMetric(int glyphId, FontFile2 font) {
        short advance = count == 0 ? 0 : (short) IntUnicodeTable.u16(data, 4 * (count - 1));
        // Bearings follow the full records at two bytes each, so glyph count+1 is read at
        // 4*count+2.
        int at = 4 * count + 2 * (glyphId - count);
        // Gives 0 for a glyph below count or past the end of data.
        short leftSideBearing = glyphId >= count && at + 2 <= data.length
                ? (short) IntUnicodeTable.u16(data, at) : 0;
        return new HorizontalMetric(advance, leftSideBearing);
    }
}
