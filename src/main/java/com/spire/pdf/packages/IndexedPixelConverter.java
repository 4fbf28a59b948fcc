package com.spire.pdf.packages;

/**
 * Writes each ARGB pixel as the index of its nearest palette entry (colour type 3).
 */
public class IndexedPixelConverter extends PixelConverter {
    private final Palette palette;

    public IndexedPixelConverter(ScanlineWriter writer, Palette palette) {
        super(writer);
        this.palette = palette;
    }

    @Override
    protected boolean isIndexed() {
        return true;
    }

    @Override
    protected int[] samples(int argb) {
        // Each pixel gives one sample, its palette index, so colours not in the palette become
        // their nearest entry.
        return new int[] { palette.getIndex(argb) };
    }
}
