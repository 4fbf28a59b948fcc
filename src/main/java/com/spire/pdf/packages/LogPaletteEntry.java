package com.spire.pdf.packages;

/**
 * An entry of a metafile's logical palette ({@link ResourceTable}): the colour as its four bytes
 * are read, red, green and blue, then the entry's flags in the high byte.
 */
public final class LogPaletteEntry {
    /**
     * All four bytes are kept packed as read; nothing here splits them apart.
     */
    private final int value;

    public LogPaletteEntry(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
