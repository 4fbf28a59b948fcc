package com.spire.pdf.packages;

/**
 * The charset of a CFF font (Adobe TN #5176, 13): the string id (SID) of each glyph, indexed by
 * glyph id, and the inverse table, the glyph id of each SID. NameTable.buildIndexTable fills both.
 */
public class CffCharset {
    /**
     * Both arrays are kept and returned as given, not copied, so changes made through them show
     * here.
     */
    private int[] glyphs;
    private int[] indexTable;

    /** The SID of each glyph, by glyph id. */
    public int[] getGlyphs() {
        return glyphs;
    }

    public void setGlyphs(int[] value) {
        glyphs = value;
    }

    /** The glyph id of each SID (0, .notdef, for a SID no glyph has). */
    public int[] getIndexTable() {
        return indexTable;
    }

    public void setIndexTable(int[] value) {
        indexTable = value;
    }
}
