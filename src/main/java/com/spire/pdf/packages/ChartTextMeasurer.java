package com.spire.pdf.packages;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.AffineTransform;

/**
 * Measures chart text in a set of run properties: the run's Latin typeface at its size (sz, in
 * hundredths of a point; 10 points where the chart sets none), bold and italic as the run says,
 * through the JDK's font metrics. Lengths are in points.
 */
public class ChartTextMeasurer implements HistoryConverter {
    /**
     * Identity transform with antialiasing and fractional metrics, so widths are not rounded to
     * whole pixels.
     */
    private static final FontRenderContext RENDER_CONTEXT = new FontRenderContext(new AffineTransform(), true, true);

    public HistoryResult convert(History history) {
        float size = 10.0F;
        String name = Font.SANS_SERIF;
        int style = Font.PLAIN;
        // A null history measures in 10-point plain SansSerif.
        if (history != null) {
            // sz is in hundredths of a point, so 1200 gives 12 points. Zero or less keeps 10.
            if (history.getRoot() != null && history.getRoot().getValue() > 0) {
                size = history.getRoot().getValue() / 100.0F;
            }
            // A missing or empty typeface keeps the logical SansSerif font.
            if (history.getLatinFont() != null && StringUtils2.isNotEmpty(history.getLatinFont().getFilterValue())) {
                name = history.getLatinFont().getFilterValue();
            }
            // Bold and italic combine. A run with neither is PLAIN, which is 0.
            style = (history.isBold() ? Font.BOLD : 0) | (history.isItalic() ? Font.ITALIC : 0);
        }
        // The constructor takes only whole sizes, so the font is made at 1 and derived to the
        // fractional size, such as 10.5.
        final Font font = new Font(name, style, 1).deriveFont(size);
        final LineMetrics metrics = font.getLineMetrics("0", RENDER_CONTEXT);
        // Leading is included, so the height is the distance from one line to the next.
        final float lineHeight = metrics.getAscent() + metrics.getDescent() + metrics.getLeading();
        return new HistoryResult() {
            public float getHeight() {
                return lineHeight;
            }

            // The room a label starts from: one digit.
            public float getWidth() {
                return measure("0");
            }

            // Along a category axis a label takes a line of text.
            public float getExtent() {
                return lineHeight;
            }

            public float measure(String text) {
                // Null or empty text measures 0 without asking the font.
                if (text == null || text.length() == 0) {
                    return 0.0F;
                }
                return (float) font.getStringBounds(text, RENDER_CONTEXT).getWidth();
            }
        };
    }
}
