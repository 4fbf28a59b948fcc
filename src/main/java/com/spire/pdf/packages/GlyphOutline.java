package com.spire.pdf.packages;

/**
 * The outline of one glyph of a font program: its path, the metrics that go with it (advance
 * width, side bearing, height and bounds, as {@link TrueTypeFont#getGlyph} sets them) and whether
 * it is a simple glyph (drawn from its own contours) or a composite of other glyphs.
 */
public final class GlyphOutline {
    private final PdfPath2 path;
    private final TextState2 metrics;
    private final boolean simple;

    /**
     * The path and metrics are kept by reference, so later edits to them show through this
     * outline.
     */
    public GlyphOutline(PdfPath2 path, TextState2 metrics, boolean simple) {
        this.path = path;
        this.metrics = metrics;
        this.simple = simple;
    }

    /**
     * An empty simple glyph, its path filled in later.
     */
    public GlyphOutline() {
        // Starts with an empty path and default metrics, marked simple.
        this(new PdfPath2(), new TextState2(), true);
    }

    public PdfPath2 getPath() {
        return path;
    }

    public TextState2 getMetrics() {
        return metrics;
    }

    public boolean isSimple() {
        return simple;
    }
}
