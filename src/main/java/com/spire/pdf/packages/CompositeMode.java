package com.spire.pdf.packages;

/**
 * The composites a metafile can draw with: a metafile has no alpha, so an AWT alpha composite,
 * like the default, draws the pen's colour over the page (R2_COPYPEN).
 */
public final class CompositeMode implements PdfComposite {
    /** R2_COPYPEN: the pen's colour replaces the page's. */
    private static final int R2_COPYPEN = 13;

    /** An AWT alpha composite. */
    public static final CompositeMode ALPHA = new CompositeMode(R2_COPYPEN);

    /** The composite of a canvas nothing was set on. */
    public static final CompositeMode DEFAULT = new CompositeMode(R2_COPYPEN);

    private final int id;

    /**
     * ALPHA and DEFAULT are separate instances with the same id. To treat them as one, compare
     * them by getId, not by reference.
     */
    private CompositeMode(int id) {
        this.id = id;
    }

    @Override
    public int getId() {
        return id;
    }
}
