package com.spire.pdf.packages;

/**
 * The glyph access of a CFF font program ({@link FontProgram2}): its glyphs are those of its
 * CharStrings INDEX.
 */
public class ResourceHandler extends FontStreamBase {

    private final FontProgram2 program;

    public ResourceHandler(FontProgram2 program) {
        super(program);
        this.program = program;
    }

    @Override
    public long getLength() {
        // A glyph count, not a byte length: the entries of the CharStrings INDEX.
        return program.getMetrics().getLookup().getCount();
    }
}
