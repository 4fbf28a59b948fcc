package com.aspose.email.internal.emfdata;

/**
 * A palette: entry count, palette flags and the ARGB entries.
 */
public class Region {
    private int count;
    // 0x1 has alpha, 0x2 grayscale, 0x4 halftone
    private int flags;
    /**
     * Entry i is the ARGB color for palette index i; count and entries.length are set separately.
     */
    private int[] entries;

    public int getCount() {
        return count;
    }

    public void setCount(int value) {
        count = value;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int value) {
        flags = value;
    }

    public int[] getEntries() {
        return entries;
    }

    public void setEntries(int[] value) {
        entries = value;
    }
}
