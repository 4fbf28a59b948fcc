package com.spire.pdf.packages;

/**
 * How drawing combines with what is already on the page, in the document's terms, as a
 * {@link GraphicsConverter} makes it from an AWT composite.
 */
public interface PdfComposite {
    /** The binary raster operation (R2_BLACK 1 ... R2_WHITE 16) the metafile draws with. */
    int getId();
}
