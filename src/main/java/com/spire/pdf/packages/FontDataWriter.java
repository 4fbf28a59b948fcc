package com.spire.pdf.packages;

/**
 * Writes the font of a FontEntry to the output: the glyphs its text used, as the TrueType subset
 * its glyph index writer makes, with the glyphs renumbered in the order they were first used.
 */
public class FontDataWriter {

    private final OutputWriter output;

    public FontDataWriter(OutputWriter output) {
        this.output = output;
    }

    public void write(GlyphIndexWriter encoder) {
        // The encoder writes the subset straight into the output's stream; nothing is buffered
        // here.
        encoder.handleEvent(this.output.getStream());
    }
}
