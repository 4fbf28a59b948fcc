package com.spire.pdf.packages;

/**
 * The source of a font's CFF program.
 */
public class TableLoader extends FontProgramTables.ProgramSource {

    /**
     * Hands the font's tables to the base source.
     */
    public TableLoader(FontProgramTables program) {
        super(program);
    }
}
