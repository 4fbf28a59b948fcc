package com.spire.pdf.packages;

/**
 * The parts of a CFF font's data (Adobe TN #5176) that its glyphs are drawn and named from: the
 * header and Name INDEX it starts with, the String INDEX, the Global Subrs INDEX, the CharStrings
 * INDEX, the charset, the encoding and, for a CID-keyed font, the FDSelect.
 */
public class GlyphMetricsTable {
    /**
     * Every part starts as an empty object, so the getters never return null before parsing.
     */
    private RunLengthInfo stringIndex = new RunLengthInfo();
    private RunLengthInfo globalSubrs = new RunLengthInfo();
    private RunLengthInfo charStrings = new RunLengthInfo();
    private CffCharset charset = new CffCharset();
    private CffEncodingMap encoding = new CffEncodingMap();
    private FdSelectTable fdSelect = new FdSelectTable();
    private CffStreamInfo streamInfo = new CffStreamInfo();

    /** The String INDEX: the names past the 391 standard strings (SID 391 is its first item). */
    public RunLengthInfo getStringIndex() {
        return stringIndex;
    }

    /** The Global Subrs INDEX. */
    public RunLengthInfo getProgram() {
        return globalSubrs;
    }

    /** The bias a callgsubr operand gets before it indexes the global subroutines (Adobe TN 5177). */
    public int getCodeOffset() {
        int count = globalSubrs.getCount();
        // Fewer than 1240 subroutines give a bias of 107, fewer than 33900 give 1131, and more
        // give 32768. With 100 subroutines, operand -107 calls subroutine 0.
        if (count < 1240) {
            return 107;
        }
        if (count < 33900) {
            return 1131;
        }
        return 32768;
    }

    /** The CharStrings INDEX: one charstring a glyph, by glyph id; its count is the number of glyphs. */
    public RunLengthInfo getLookup() {
        return charStrings;
    }

    public CffCharset getCharset() {
        return charset;
    }

    public CffEncodingMap getEncoding() {
        return encoding;
    }

    /** Where the header and the Name INDEX lie at the start of the font data. */
    public CffStreamInfo getStreamInfo() {
        return streamInfo;
    }

    /** The FDSelect: the font dict of each glyph of a CID-keyed font. */
    public FdSelectTable getCharTable() {
        return fdSelect;
    }
}
