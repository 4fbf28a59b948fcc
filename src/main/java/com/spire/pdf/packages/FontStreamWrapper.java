package com.spire.pdf.packages;

/**
 * The source of a font's TrueType program (a TrueType font file's tables).
 */
public class FontStreamWrapper extends FontProgramTables.ProgramSource {

    public FontStreamWrapper(FontProgramTables program) {
        // The tables are read through the program given; this class adds nothing else.
        super(program);
    }
}
