package com.spire.pdf.graphics;

import com.spire.pdf.PdfPageLayerResources;
import com.spire.pdf.packages.ColorSpaceType;
import com.spire.pdf.packages.ContentStreamWriter;

/**
 * The base of the brushes that fill shapes and text: solid colors, gradients and tiling patterns.
 * A canvas keeps the brush it last wrote and asks each new brush to write only what changed.
 */
public abstract class PdfBrush {

    /**
     * Writes this brush into the content stream when it differs from the previous brush.
     *
     * @param brush the brush written last, or null
     * @param streamWriter the content stream writer
     * @param getResources gives the resources patterns are registered in
     * @param saveChanges whether the change is kept as the current state
     * @param currentColorSpace the color space colors are written in
     * @return true if anything was written
     */
    public abstract boolean monitorChanges(PdfBrush brush, ContentStreamWriter streamWriter,
            PdfPageLayerResources getResources, boolean saveChanges, ColorSpaceType currentColorSpace);

    /** As {@link #monitorChanges}; check asks for the color to be checked against the color space. */
    public abstract boolean monitorChangesChecked(PdfBrush brush, ContentStreamWriter streamWriter,
            PdfPageLayerResources getResources, boolean saveChanges, ColorSpaceType currentColorSpace,
            boolean check);

    /** As {@link #monitorChangesChecked}, writing the color through an ICC-based color space. */
    public abstract boolean monitorChangesIccBased(PdfBrush brush, ContentStreamWriter streamWriter,
            PdfPageLayerResources getResources, boolean saveChanges, ColorSpaceType currentColorSpace,
            boolean check, boolean iccbased);

    /** As {@link #monitorChangesIccBased}, writing the color through an indexed color space. */
    public abstract boolean monitorChangesIccIndexed(PdfBrush brush, ContentStreamWriter streamWriter,
            PdfPageLayerResources getResources, boolean saveChanges, ColorSpaceType currentColorSpace,
            boolean check, boolean iccbased, boolean indexed);

    /** Writes what puts the content stream back to the default brush. */
    public abstract void resetChanges(ContentStreamWriter streamWriter);

    /** Makes an independent copy of this brush. */
    public abstract PdfBrush deepClone();
}
