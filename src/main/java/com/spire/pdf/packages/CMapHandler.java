package com.spire.pdf.packages;

/**
 * Reads a shape's geometry element (a preset name with its adjust values, or a custom geometry)
 * into the geometry the shape is drawn from.
 */
public interface CMapHandler {

    /**
     * Implementations read their input from the given reader.
     */
    CMap parse(TokenReader3 reader);
}
