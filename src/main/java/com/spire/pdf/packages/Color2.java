package com.spire.pdf.packages;

/**
 * A colour of the page renderer's graphics state (stroke and text colour) and of the paints
 * made from it. Its kinds (an RGB colour among them) are told apart by their class; the state and
 * the paints pass it on without reading it through this type.
 */
public abstract class Color2 {
    /** A colour of the same kind and value, for a copied graphics state. */
    public abstract Color2 copy();
}
