package com.spire.pdf.packages;

import java.awt.Color;

/**
 * A palette of colors: style flags (1 has alpha, 2 grayscale, 4 halftone) and the entries. As a
 * metafile record it is written as the flags, the count and the entries.
 */
public final class ColorPalette {
    public int tableFlags;
    private ArgbColor[] entries = new ArgbColor[0];

    public ColorPalette() {
    }

    private ColorPalette(int flags, ArgbColor[] entries) {
        this.tableFlags = flags;
        this.entries = entries;
    }

    /** A palette of the given flags whose entries are the array given (not copied). */
    public static ColorPalette create(int flags, ArgbColor[] entries) {
        return new ColorPalette(flags, entries);
    }

    /** A palette of count entries, each empty (transparent black). */
    public static ColorPalette createEmpty(int count) {
        ArgbColor[] entries = new ArgbColor[count];
        for (int i = 0; i < count; i++) {
            entries[i] = ArgbColor.empty();
        }
        return new ColorPalette(0, entries);
    }

    /** The palette of an image that has none: one entry, empty. */
    public static ColorPalette createDefault() {
        return createEmpty(1);
    }

    /** The entries; changes made to the array are changes of the palette. */
    public ArgbColor[] getEntries() {
        return entries;
    }

    public int getFlags() {
        return tableFlags;
    }

    public int getSize() {
        return 4 + (entries != null ? entries.length : 0) * 4;
    }

    public int readFrom(byte[] buffer, int offset) {
        int start = offset;
        tableFlags = BinaryCodec.readShort(buffer, offset);
        offset += 2;

        int count = BinaryCodec.readShort(buffer, offset);
        entries = new ArgbColor[count];
        offset += 2;

        for (int i = 0; i < count; offset += 4)
            entries[i++] = ArgbColor.fromArgb(BinaryCodec.readColor(buffer, offset).getRGB());
        return offset - start;
    }

    public int writeTo(byte[] buffer, int offset) {
        BinaryCodec.writeShort(buffer, offset, (short) tableFlags);
        offset += 2;

        BinaryCodec.writeShort(buffer, offset, (short) entries.length);
        offset += 2;

        for (int i = 0; i < entries.length; offset += 4) {
            BinaryCodec.writeColor(buffer, offset, new Color(entries[i++].toArgb(), true));
        }
        return offset;
    }
}
