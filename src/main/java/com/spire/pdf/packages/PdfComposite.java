package com.spire.pdf.packages;

/**
 * How drawing combines with what is already on the page, in the document's terms, as a
 * {@link GraphicsConverter} makes it from an AWT composite.
 */
public interface PdfComposite {
}
