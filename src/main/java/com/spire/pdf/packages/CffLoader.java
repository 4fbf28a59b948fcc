package com.spire.pdf.packages;

/**
 * The source of a font's Type 1 program.
 */
public class CffLoader extends FontProgramTables.ProgramSource {

    /**
     * Adds nothing to ProgramSource; the program is passed on unchanged.
     */
    public CffLoader(FontProgramTables program) {
        super(program);
    }
}
