package com.spire.pdf.packages;

/**
 * One colour component of a JPEG frame: its identifier and index, sampling factors, the tables it
 * uses, its size in 8x8 blocks, and its shape within the MCUs of the current scan.
 */
public class ScanComponent {

    private int id;
    private int index;
    private int horizontalSampling;
    private int verticalSampling;
    private int quantTable;
    private int dcTable;
    private int acTable;
    private int widthInBlocks;

    /** Height of the component in blocks. */
    public int heightInBlocks;
    /** Blocks per MCU, horizontally, in the current scan. */
    public int mcuWidth;
    /** Blocks per MCU, vertically, in the current scan. */
    public int mcuHeight;
    /** Blocks in one MCU of the current scan (mcuWidth times mcuHeight). */
    public int mcuBlocks;
    /** Width of an MCU in samples (mcuWidth times the block size). */
    public int mcuSampleWidth;
    /** Blocks used in the last MCU column. */
    public int lastColumnWidth;
    /** Block rows used in the last MCU row. */
    public int lastRowHeight;
    /** Whether the output needs this component; colour conversion clears it for unused ones. */
    public boolean enabled = true;

    /**
     * The entropy tables and the size in blocks stay zero until setEntropyTables and
     * setSizeInSamples are called.
     */
    public ScanComponent(int id, int index, int horizontalSampling, int verticalSampling, int quantTable) {
        this.id = id;
        this.index = index;
        this.horizontalSampling = horizontalSampling;
        this.verticalSampling = verticalSampling;
        this.quantTable = quantTable;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public int getHorizontalSampling() {
        return horizontalSampling;
    }

    public int getVerticalSampling() {
        return verticalSampling;
    }

    /** The number of the quantization table the component's coefficients are scaled by. */
    public int getQuantTable() {
        return quantTable;
    }

    /** The quantization table number, as the DCT step selects its divisors by it. */
    public int getTableIndex() {
        // Returns the same number as getQuantTable.
        return quantTable;
    }

    public int getDcTable() {
        return dcTable;
    }

    public int getAcTable() {
        return acTable;
    }

    /**
     * Set per scan, apart from the frame values given at construction.
     */
    public void setEntropyTables(int dcTable, int acTable) {
        this.dcTable = dcTable;
        this.acTable = acTable;
    }

    public int getWidthInBlocks() {
        return widthInBlocks;
    }

    public int getHeightInBlocks() {
        return heightInBlocks;
    }

    /** Sets the component's size in blocks from its size in samples. */
    public void setSizeInSamples(int width, int height) {
        // Rounds up to whole 8x8 blocks. For example, 17 samples give 3 blocks. This also
        // overwrites the public heightInBlocks.
        this.widthInBlocks = (width + 7) / 8;
        this.heightInBlocks = (height + 7) / 8;
    }
}
