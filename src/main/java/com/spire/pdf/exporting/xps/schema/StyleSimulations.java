package com.spire.pdf.exporting.xps.schema;

/**
 * The style a glyph run simulates with a regular font.
 */
public enum StyleSimulations {
    /**
     * None draws the glyphs exactly as the font defines them.
     */
    None,
    ItalicSimulation,
    BoldSimulation,
    BoldItalicSimulation
}
