package com.spire.pdf.packages;

import java.awt.CompositeContext;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;

/**
 * The context of a raster operation or blend composite: the source and destination color models
 * that pixels are read and written through, and the rendering hints. Subclasses compose the
 * pixels.
 */
public abstract class ColorModelCompositeBase implements CompositeContext {
    protected final ColorModel srcColorModel;
    protected final ColorModel dstColorModel;
    protected final RenderingHints hints;
    /** Whether results are written opaque: a destination without alpha keeps none. */
    protected final boolean forceOpaque;

    protected ColorModelCompositeBase(ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints) {
        this.srcColorModel = srcColorModel;
        this.dstColorModel = dstColorModel;
        this.hints = hints;
        this.forceOpaque = dstColorModel != null && !dstColorModel.hasAlpha();
    }

    /** Holds nothing to release. */
    @Override
    public void dispose() {
    }
}
