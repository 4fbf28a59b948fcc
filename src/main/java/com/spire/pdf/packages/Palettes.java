package com.spire.pdf.packages;

/**
 * Palettes an image takes when it brings none of its own.
 */
public final class Palettes {

    private Palettes() {
    }

    /** The default 256-entry colour palette (the one an indexed image maps its samples through). */
    public static Palette defaultPalette() {
        // A new IntColors is built on every call.
        return new IntColors(IndexedPaletteImage.getDefaultColors());
    }
}
