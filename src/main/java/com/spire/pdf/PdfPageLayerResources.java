package com.spire.pdf;

import com.spire.pdf.packages.PdfResources;

/**
 * Gives a canvas the resource dictionary its drawing registers fonts, images and patterns in: the
 * page's for a page layer, the template's or the tiling brush's own for those. Callers subclass it
 * inline with the owner's {@link #getResources}.
 */
public abstract class PdfPageLayerResources {
    /**
     * Each call is forwarded to the owner, so no dictionary is held here.
     */
    public abstract PdfResources getResources();
}
