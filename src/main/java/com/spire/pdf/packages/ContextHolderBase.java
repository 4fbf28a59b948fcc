package com.spire.pdf.packages;

/**
 * The base a font program extends (the ContextHolder.2 piece's abstract ContextHolder, a base
 * that holds state for its subclass, which is not the culture ContextHolder): it gives the
 * glyph access of the font (PdfContext's getMetadata).
 */
public abstract class ContextHolderBase {

    /**
     * Each font program subclass supplies its own glyph access here.
     */
    public abstract FontStreamBase getMetadata();
}
