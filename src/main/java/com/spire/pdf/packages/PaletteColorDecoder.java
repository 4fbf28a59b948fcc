/*
 * Turns one row of palette indices into packed ARGB ints: each index is looked up in the PLTE
 * chunk, and the alpha byte comes from the tRNS values when that chunk is present, otherwise full
 * opacity.
 */
package com.spire.pdf.packages;

import java.awt.image.BufferedImage;

/**
 * Converts rows using palette color information.
 */
public class PaletteColorDecoder extends ImageRowsWriter {
    private int[] alphaTable;
    private boolean hasAlpha;

    public PaletteColorDecoder(ImageDocument page, BufferedImage dstImage) {
        super(page, dstImage);

        hasAlpha = page.getMetadata().getTrns() != null;
        if (hasAlpha) {
            alphaTable = page.getMetadata().getTrns().getValues();
        }
    }

    @Override
    public void fillRow(RowSource xRow, int[] rgb) {

        RowSource row = xRow;
        if (!row.loaded) {
            row = row.load();
        }

        // indexed rows hold byte indices, other rows hold int values
        boolean isIndexed = row.type == RowLayout.StorageKind.BYTE_ROWS;

        PlteChunk lookup = source.getMetadata().getPlte();
        int[] deviceSpace = new int[3];
        for (int i = 0; i < rgb.length; i++) {
            // Byte indices are masked to 0 to 255, so a stored byte of -56 becomes index 200.
            int value = isIndexed ? (row.indexes[i] & 0xff) : row.values[i];
            // Indices at or past the palette's entry count give black instead of reaching the
            // lookup.
            if (value >= lookup.getEntryCount()) {
                deviceSpace[0] = deviceSpace[1] = deviceSpace[2] = 0;
            } else {
                lookup.lookup(value, deviceSpace);
            }

            rgb[i] = (deviceSpace[0] << 16) | (deviceSpace[1] << 8) | deviceSpace[2];
            if (hasAlpha) {
                // A tRNS table shorter than the palette leaves the remaining indices fully opaque
                // at 255.
                int alpha = value < alphaTable.length ? alphaTable[value] : 255;
                rgb[i] |= (alpha << 24);
            } else {
                rgb[i] |= 0xFF000000;
            }
        }
    }
}
