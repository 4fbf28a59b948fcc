package com.spire.pdf.packages;

/**
 * One image component of a JPEG frame (ITU T.81, B.2.2): its identifier, its horizontal and
 * vertical sampling factors (kept packed as the frame header stores them, H in the high four
 * bits of {@link #sampleBits}, V in the low four), its quantization table and the DC and AC
 * Huffman tables that the scans select for it; and the block counts the codec works out for it.
 * <p>
 * The decoder names the factors by the run of blocks they give: its "vertical" factor is the
 * number of block columns of the component in a minimum coded unit (H), its "horizontal" factor
 * the number of block rows (V).
 */
public class Band {
    /** The sampling factors, H in the high four bits and V in the low four. */
    public byte sampleBits;
    /** Blocks in one line of the component. */
    public int pitch;

    private byte id;
    private byte quantTable;
    private byte dcTable;
    private byte acTable;
    private int blockCols;
    private int blockRows;
    private int blockCount;
    private int paddedHeight;
    private int blockWidth;
    private int blockHeight;

    /**
     * Leaves every field zero, so both factors read 0 until set.
     */
    public Band() {
    }

    public Band(byte id, byte horizontal, byte vertical, byte quantTable, byte dcTable, byte acTable) {
        this.id = id;
        // Each factor is masked to four bits: H 2 and V 1 give 0x21.
        this.sampleBits = (byte) ((horizontal & 0x0F) << 4 | (vertical & 0x0F));
        this.quantTable = quantTable;
        this.dcTable = dcTable;
        this.acTable = acTable;
        // The block counts start as H and V, the counts for a scan of several components.
        this.blockCols = horizontal;
        this.blockRows = vertical;
    }

    /** The component identifier of the frame header. */
    public byte getId() {
        return id;
    }

    /**
     * The component identifier, not a position in the frame.
     */
    public byte getIndex() {
        return id;
    }

    public void setId(byte value) {
        id = value;
    }

    /** The horizontal sampling factor H. */
    public byte getHorizontal() {
        // The mask removes the sign bits the signed byte brings: 0xF1 gives 15.
        return (byte) ((sampleBits >> 4) & 0x0F);
    }

    /** The vertical sampling factor V. */
    public byte getVertical() {
        return (byte) (sampleBits & 0x0F);
    }

    /** Block columns of a minimum coded unit: H. */
    public byte getVerticalFactor() {
        return getHorizontal();
    }

    public void setVerticalFactor(int value) {
        // Sets H, the high four bits, keeping V.
        sampleBits = (byte) ((value & 0x0F) << 4 | (sampleBits & 0x0F));
    }

    /** Block rows of a minimum coded unit: V. */
    public byte getHorizontalFactor() {
        return getVertical();
    }

    public void setHorizontalFactor(int value) {
        // Sets V, the low four bits, keeping H.
        sampleBits = (byte) ((sampleBits & 0xF0) | (value & 0x0F));
    }

    /**
     * The same value as getHorizontal.
     */
    public int getTileCols() {
        return getHorizontal();
    }

    /**
     * The same value as getVertical.
     */
    public int getTileRows() {
        return getVertical();
    }

    /** The quantization table selector Tq. */
    public byte getTableIndex() {
        return quantTable;
    }

    public void setTableIndex(byte value) {
        quantTable = value;
    }

    /** The DC Huffman table selector Td. */
    public byte getDcTableId() {
        return dcTable;
    }

    /**
     * The same selector as getDcTableId.
     */
    public byte getDcId() {
        return dcTable;
    }

    public void setDcTableId(byte value) {
        dcTable = value;
    }

    /** The AC Huffman table selector Ta. */
    public byte getAcTableId() {
        return acTable;
    }

    /**
     * The same selector as getAcTableId.
     */
    public byte getAcId() {
        return acTable;
    }

    public void setAcTableId(byte value) {
        acTable = value;
    }

    /** Block columns of the component in one unit of the current scan. */
    public int getBlockCols() {
        return blockCols;
    }

    public void setBlockCols(int value) {
        blockCols = value;
    }

    /** Block rows of the component in one unit of the current scan. */
    public int getBlockRows() {
        return blockRows;
    }

    public void setBlockRows(int value) {
        blockRows = value;
    }

    /** Blocks of the component in one unit of the current scan. */
    public int getBlockCount() {
        return blockCount;
    }

    public void setBlockCount(int value) {
        blockCount = value;
    }

    /**
     * The same count as getBlockCount.
     */
    public int getRepeats() {
        return blockCount;
    }

    /**
     * Sets the same count as setBlockCount.
     */
    public void setTileCount(int value) {
        blockCount = value;
    }

    /** Block rows of the whole component. */
    public int getPaddedHeight() {
        return paddedHeight;
    }

    public void setPaddedHeight(int value) {
        paddedHeight = value;
    }

    /**
     * getRowCount, getRows and getHeight all give this count of block rows, not pixels.
     */
    public int getRowCount() {
        return paddedHeight;
    }

    public int getRows() {
        return paddedHeight;
    }

    public int getHeight() {
        return paddedHeight;
    }

    /** Block columns of the component in the last unit of a row. */
    public int getBlockWidth() {
        return blockWidth;
    }

    public void setBlockWidth(int value) {
        blockWidth = value;
    }

    /** Block rows of the component in the units of the last row. */
    public int getBlockHeight() {
        return blockHeight;
    }

    public void setBlockHeight(int value) {
        blockHeight = value;
    }

    /**
     * The same value as getBlockHeight.
     */
    public int getRenderRows() {
        return blockHeight;
    }
}
