package com.spire.pdf.packages;

/**
 * The JPEG decoder's state that its colour stages read: the source and output colour spaces and
 * component counts, the output width, the quantizer's settings and colour map, and the sample
 * range-limit table. Errors stop decoding with an {@link ImageException}; warnings are counted.
 */
public class InputReader {
    private ColorSpace5 colorSpace;
    private ColorSpace5 outColorSpace;
    private ColorSpace5 adobeTransform;
    private int numComponents;
    private int scanComponents;
    private int rowCount;
    private ScanComponent[] components;
    private int width;
    private int outputWidth;
    private boolean prepared;
    private int maxColors;
    private ColorQuantMode colorQuantMode;
    private byte[][] colorMap;
    private int colorCount;
    private byte[] table;
    private int tableOffset;
    /**
     * Only ever rises; setError is the one place it changes.
     */
    private int warningCount;
    private int messageLevel;
    private int messageCode;
    private Object[] messageArgs;

    /** Per-channel scale and offset pairs applied to CMYK output, or null for none. */
    public int[] adjustTable;
    /** Whether chroma values are clamped to the sample range on conversion. */
    public boolean clampChroma;

    /** The colour space of the source data. */
    public ColorSpace5 getColorSpace() {
        return colorSpace;
    }

    /** The colour space the caller asked for. */
    public ColorSpace5 getOutColorSpace() {
        return outColorSpace;
    }

    /** The colour transform the source's Adobe marker names. */
    public ColorSpace5 getAdobeTransform() {
        return adobeTransform;
    }

    public int getNumComponents() {
        return numComponents;
    }

    public ScanComponent[] getComponents() {
        return components;
    }

    /** Sets the number of colour components in each output row. */
    public void setScanComponents(int value) {
        scanComponents = value;
    }

    /** The number of components each output pixel has without colour quantization. */
    public int computeRowCount() {
        // Returns what setScanComponents last set.
        return scanComponents;
    }

    /** Sets the number of components actually written per output pixel. */
    public void setRowCount(int value) {
        // Kept apart from the scan component count, which computeRowCount reports.
        rowCount = value;
    }

    /** Whether the output is colour-mapped, so one index is written per pixel. */
    public boolean isPrepared() {
        return prepared;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Same value as getOutputWidth.
     */
    public int getRowWidth() {
        return outputWidth;
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public int[] getAdjustTable() {
        return adjustTable;
    }

    public int getMaxColors() {
        return maxColors;
    }

    public ColorQuantMode getColorQuantMode() {
        return colorQuantMode;
    }

    public void setColorMap(byte[][] value) {
        colorMap = value;
    }

    public void setColorCount(int value) {
        colorCount = value;
    }

    /** The sample range-limit table; entries from {@link #getTableOffset()} map 0..255 to themselves. */
    public byte[] getTable() {
        // With tableOffset t, table[t + v] is v for every v from 0 to 255.
        return table;
    }

    public int getTableOffset() {
        return tableOffset;
    }

    /** The range-limit table the quantizer clamps its error-diffused values with. */
    public byte[] getErrorLimitTable() {
        // The same table and offset as getTable and getTableOffset.
        return table;
    }

    public int getErrorTableOffset() {
        return tableOffset;
    }

    /** Records a trace message of the given level with its code and values. */
    public void setupColorComponents(int level, int code, Object... args) {
        // Only the last message is kept; each call replaces the level, the code and the values.
        messageLevel = level;
        messageCode = code;
        messageArgs = args;
    }

    /** Records a warning; decoding goes on. */
    public void setError(DecodeError error) {
        // Warnings are recorded at level -1 with no values, replacing any earlier message.
        messageLevel = -1;
        messageCode = error.getCode();
        messageArgs = new Object[0];
        ++warningCount;
    }

    public void fail(DecodeError error) {
        // This always throws; failWith and reportError with an error do the same.
        throw new ImageException(error.message());
    }

    public void failWith(DecodeError error) {
        fail(error);
    }

    public void reportError(DecodeError error) {
        fail(error);
    }

    /** Stops decoding with the error whose code is given, naming the value that caused it. */
    public void reportError(int code, int value) {
        // code indexes DecodeError.values(), so it must lie between 0 and the number of errors
        // minus 1; the value follows the message after a colon.
        throw new ImageException(DecodeError.values()[code].message() + ": " + value);
    }
}
