package com.spire.pdf.packages;

/**
 * A run of text that a text-showing operator (Tj, TJ, ', ") shows, as ContentStreamProcessor adds
 * it to the page's elements: the text fragment placed in default user space, and the run's extent
 * along its line in text space, by which the text matrix then moves (ISO 32000-1, 9.4.4).
 */
public class TextRunElement {
    private final PdfTextFragment textRun;
    private final Extent bounds;

    /** Where the run starts and ends along its line, in unscaled text space units. */
    public static final class Extent {
        private final double start;
        private final double endX;
        private final double endY;

        public Extent(double start, double endX, double endY) {
            this.start = start;
            this.endX = endX;
            this.endY = endY;
        }

        public double getStart() {
            return this.start;
        }

        /** The end of a horizontal run: its advance tx. */
        public double getEndX() {
            return this.endX;
        }

        /** The end of a vertical run: its advance ty (down the line, so negative). */
        public double getEndY() {
            return this.endY;
        }
    }

    public TextRunElement(PdfTextFragment textRun, Extent bounds) {
        this.textRun = textRun;
        this.bounds = bounds;
    }

    /** The text fragment; null for a run shown as graphics only. */
    public PdfTextFragment getTextRun() {
        return this.textRun;
    }

    public Extent getBounds() {
        return this.bounds;
    }

    /**
     * Builds the element of a run shown with the given state's text state and matrices.
     * textWidth is the sum of the glyph widths times the font size (PdfFontWrapper.measureText);
     * extraWidth is the TJ adjustment after the run, in thousandths of a text space unit. The
     * advance is ((w0 - adjustment / 1000) * Tfs + Tc + Tw) * Th summed over the glyphs, Tw only for
     * spaces. A run shown as graphics only gets no text fragment.
     */
    public static TextRunElement buildTextElement(ContentContext state, String text, GlyphMetric2[] glyphs,
            CustomFontSource fontDescriptor, double textWidth, double fontSize, float extraWidth, boolean horizontal,
            FontCache fontCache, boolean graphicsOnly) {
        GraphicsState graphicsState = state.getGraphicsState();
        // The glyph count drives Tc. Without glyphs each char of the text counts, and with neither
        // the count is zero.
        int count = glyphs != null ? glyphs.length : (text != null ? text.length() : 0);
        int spaces = 0;
        // Tw applies only to space characters in the text, e.g. "a b c" has 2.
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                if (text.charAt(i) == ' ') {
                    spaces++;
                }
            }
        }
        // e.g. width 12, TJ 100, size 10, Tc 0.5 over 4 glyphs and Tw 2 on one space give 12 - 1 +
        // 2 + 2 = 15.
        double advance = textWidth - extraWidth / 1000.0 * fontSize + graphicsState.getCharSpacing() * count
                + graphicsState.getWordSpacing() * spaces;
        // Only horizontal runs are scaled by Th, a percentage, e.g. 80 turns 15 into 12. Vertical
        // runs go down the line.
        Extent extent = horizontal
                ? new Extent(0.0, advance * graphicsState.getHorizontalScaling() / 100.0, 0.0)
                : new Extent(0.0, 0.0, -advance);
        // Graphics-only runs still return the extent, so the text matrix moves past them.
        if (graphicsOnly) {
            return new TextRunElement(null, extent);
        }
        // The run's origin and size in default user space: (0, Ts) through Tm x CTM
        AffineMatrix2 matrix = state.getTextState().getMatrix().copy();
        matrix.multiply(state.getMatrix(), AffineMatrix2.APPEND);
        float[] m = matrix.getElements();
        float rise = (float) graphicsState.getTextRise();
        FloatPoint origin = new FloatPoint(rise * m[2] + m[4], rise * m[3] + m[5]);
        // The lengths of the matrix's x and y axes, so rotation does not change them, e.g. an axis
        // of (3, 4) gives 5.
        double xScale = Math.sqrt(m[0] * m[0] + m[1] * m[1]);
        double yScale = Math.sqrt(m[2] * m[2] + m[3] * m[3]);
        TextFont font = new TextFont(0, 0, null);
        PdfFontWrapper shown = state.getTextState().getFont();
        // The shown font's name wins; the descriptor's name is used only when the shown font has
        // none.
        if (shown != null && shown.getFontNameText() != null) {
            font.setFontName(shown.getFontNameText());
        } else if (fontDescriptor != null && fontDescriptor.getFontName() != null) {
            font.setFontName(fontDescriptor.getFontName());
        }
        // A negative font size still gives a positive size, e.g. -12 at y scale 2 gives 24.
        font.setSize((float) (Math.abs(fontSize) * yScale));
        ColorWrapper fill = graphicsState.getFillBrush();
        PdfTextFragment run = new PdfTextFragment(font,
                ArgbColor.toColor(fill != null ? fill.getColor() : ArgbColor.fromArgb(255, 0, 0, 0)), origin, text);
        // Only one of endX and endY is non-zero, so their sum is the advance, scaled by the axis
        // the run goes along.
        run.setSize(new FloatSize((float) (Math.abs(extent.getEndX() + extent.getEndY()) * (horizontal ? xScale : yScale)),
                (float) (Math.abs(fontSize) * yScale)));
        run.setCharSpacing((float) graphicsState.getCharSpacing());
        run.setWordSpacing((float) graphicsState.getWordSpacing());
        return new TextRunElement(run, extent);
    }
}
