/*
 * Bundles six arrays given to the constructor and hands each one back through its getter. The
 * getters return the stored arrays without copying, so a change made through one reference is seen
 * through every other.
 */
package com.spire.pdf.packages;

public class FontTableData extends FlagLevel {

    private short[][] glyphs;

    private short[] widths;

    private short[][] kerning;

    private ErrorMessages25[] entries;

    private short[] offsets;

    private int[] indexes;

    public ErrorMessages25[] getEntries() {
        return this.entries;
    }

    public short[][] getGlyphs() {
        return this.glyphs;
    }

    /** The first matrix, under the name the private key (LeftDelimiter) uses. */
    public short[][] getMatrixB() {
        return this.glyphs;
    }

    public short[] getWidths() {
        return this.widths;
    }

    public short[][] getKerning() {
        return this.kerning;
    }

    public short[] getOffsets() {
        return this.offsets;
    }

    public int[] getIndexes() {
        return this.indexes;
    }

    public FontTableData(short[][] pglyphs, short[] offsets, short[][] pkerning, short[] widths, int[] indexes, ErrorMessages25[] entries) {
        // The base receives the distance from the first to the last index: indexes {3, 7, 12} give
        // 9. An empty array throws ArrayIndexOutOfBoundsException.
        super(true, indexes[indexes.length - 1] - indexes[0]);
        this.glyphs = pglyphs;
        this.offsets = offsets;
        this.kerning = pkerning;
        this.widths = widths;
        this.indexes = indexes;
        this.entries = entries;
    }
}
