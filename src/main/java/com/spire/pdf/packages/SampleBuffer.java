/*
 * Holds the elements of a lookup-based profile tag: three FunctionBase curve arrays, a
 * TransformMatrix and a LookupTable, each null until its getOrCreate method makes it. primaryCount
 * and secondaryCount are channel counts stored as bytes. usePrimary decides which of the two
 * counts sizes each curve array and whether the tag counts as reversed. isEnabled reports whether
 * any of the five elements exists.
 */
package com.spire.pdf.packages;

public abstract class SampleBuffer extends ProfileTag {
    private long rangeB;
    private long rangeA;
    private TransformMatrix matrix;
    private LookupTable lookupTable;
    public byte secondaryCount;
    public byte primaryCount;
    public boolean usePrimary;
    public FunctionBase[] arrayA;
    public FunctionBase[] arrayB;
    public FunctionBase[] arrayC;

    public SampleBuffer() {
        this.primaryCount = 0;
        this.secondaryCount = 0;
        // Both range fields start at the same fixed default until setRange replaces them together.
        this.rangeA = 1061109567L;
        this.rangeB = 1061109567L;
        this.usePrimary = true;
        this.lookupTable = null;
        this.arrayA = null;
        this.arrayB = null;
        this.arrayC = null;
        this.matrix = null;
    }

    public byte getPrimaryCount() {
        return this.primaryCount;
    }

    public byte getSecondaryCount() {
        return this.secondaryCount;
    }

    public boolean isSpecial() {
        return false;
    }

    public boolean isUsePrimary() {
        return this.usePrimary;
    }

    /**
     * Whether the elements run from B to A (lutBtoA: B curves, matrix, M curves, CLUT, A curves)
     * rather than from A to B.
     */
    public boolean isReversed() {
        return !this.usePrimary;
    }

    /** The number of input channels; the matrix only applies to three. */
    public int getMode() {
        return this.primaryCount & 0xFF;
    }

    /** The A curves. */
    public FunctionBase[] getInitialFunctions() {
        return this.arrayA;
    }

    /** The B curves. */
    public FunctionBase[] getLeadingFunctions() {
        return this.arrayB;
    }

    /** The M curves. */
    public FunctionBase[] getTrailingFunctions() {
        return this.arrayC;
    }

    /** Whether the tag holds any element to apply. */
    public boolean isEnabled() {
        return this.arrayA != null || this.arrayB != null || this.arrayC != null
                || this.matrix != null || this.lookupTable != null;
    }

    public LookupTable getTable() {
        return this.lookupTable;
    }

    public LookupTable getOrCreateTable(final byte primaryCount, final byte secondaryCount) {
        if (this.lookupTable == null) {
            // The first call fixes the table; later calls return the same table and ignore their
            // arguments. LookupTable.create receives the tag's own counts first, then the given
            // ones.
            this.lookupTable = LookupTable.create(this.primaryCount, this.secondaryCount, primaryCount, secondaryCount);
        }
        return this.lookupTable;
    }

    public FunctionBase[] getArrayA() {
        return this.arrayA;
    }

    public FunctionBase[] getOrCreateArrayA() {
        if (this.arrayA == null) {
            // Arrays A and C take primaryCount when usePrimary is set and secondaryCount
            // otherwise, while B takes the other count. For example, primaryCount 3 and
            // secondaryCount 4 with usePrimary give A and C three slots and B four. The mask reads
            // each byte as 0 to 255, so a count above 127 does not turn negative.
            this.arrayA = new FunctionBase[this.usePrimary ? (this.primaryCount & 0xFF) : (this.secondaryCount & 0xFF)];
        }
        return this.arrayA;
    }

    public FunctionBase[] getArrayB() {
        return this.arrayB;
    }

    public FunctionBase[] getOrCreateArrayB() {
        if (this.arrayB == null) {
            this.arrayB = new FunctionBase[this.usePrimary ? (this.secondaryCount & 0xFF) : (this.primaryCount & 0xFF)];
        }
        return this.arrayB;
    }

    public FunctionBase[] getArrayC() {
        return this.arrayC;
    }

    public FunctionBase[] getOrCreateArrayC() {
        if (this.arrayC == null) {
            this.arrayC = new FunctionBase[this.usePrimary ? (this.primaryCount & 0xFF) : (this.secondaryCount & 0xFF)];
        }
        return this.arrayC;
    }

    public TransformMatrix getMatrix() {
        return this.matrix;
    }

    public TransformMatrix getOrCreateMatrix(final float[] matrixData) {
        if (this.matrix == null) {
            // The first call wins here as well: once a matrix exists, matrixData is ignored.
            this.matrix = new TransformMatrix(matrixData);
        }
        return this.matrix;
    }

    public void setRange(final long rangeA, final long rangeB) {
        this.rangeA = rangeA;
        this.rangeB = rangeB;
    }
}
