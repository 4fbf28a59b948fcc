package com.spire.pdf.packages;

/**
 * What {@link TagInfoTable} expects of a TIFF tag: its field type (1 BYTE, 2 ASCII, 3 SHORT, 4 LONG,
 * 5 RATIONAL, 7 UNDEFINED...) and its value count, where 0 means any count.
 */
public class TiffTagSpec {
    public int type;
    /**
     * The expected number of values; 0 accepts any number, e.g. an ASCII string of any length.
     */
    public int count;

    public TiffTagSpec(int type, int count) {
        this.type = type;
        this.count = count;
    }
}
