package com.spire.pdf.packages;

import java.awt.CompositeContext;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;

/**
 * The base of the raster-operation composite contexts: it keeps the source and destination colour
 * models and the rendering hints that the context was made with. premultiplied is set when the
 * destination has no alpha channel: the contexts then write opaque pixels and take the source
 * alpha as a mask (drawn where it is at least half) instead of blending with it. A context holds
 * no resources to release.
 */
public abstract class ColorModelCompositeBase implements CompositeContext {
    protected ColorModel srcColorModel;
    protected ColorModel dstColorModel;
    protected RenderingHints hints;
    protected boolean premultiplied;

    protected ColorModelCompositeBase(ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints) {
        this.srcColorModel = srcColorModel;
        this.dstColorModel = dstColorModel;
        this.hints = hints;
        // Decided once at construction. dstColorModel must not be null, or this throws
        // NullPointerException.
        this.premultiplied = !dstColorModel.hasAlpha();
    }

    /**
     * Nothing to release, so the empty body is the whole contract.
     */
    @Override
    public void dispose() {
    }
}
