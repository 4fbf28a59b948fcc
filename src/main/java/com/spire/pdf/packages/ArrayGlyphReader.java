package com.spire.pdf.packages;

/**
 * Reads the 3-D properties of a DrawingML shape: its shape 3-D settings (depth, extrusion and
 * contour, material, top and bottom bevels, extrusion and contour colours) and its 3-D scene
 * (camera, light rig and backdrop plane).
 */
public interface ArrayGlyphReader {

    /**
     * Reads the shape 3-D element the reader stands on.
     */
    GlyphMetrics readGlyph(TokenReader3 reader);

    /**
     * Reads the 3-D scene element the reader stands on.
     */
    ArrayDefinition readArray(TokenReader3 reader);
}
