package com.spire.pdf.packages;

import java.awt.image.BufferedImage;

/**
 * Converts the rows of an RGBA PNG image: red, green, blue and alpha samples, of 8 bits or of 16
 * bits (cut to their high byte), into ARGB pixels.
 */
public class RgbaRowDecoder extends ImageRowsWriter {
    private final boolean sixteenBit;

    public RgbaRowDecoder(ImageDocument document, BufferedImage image) {
        super(document, image);
        // Any depth other than 16 is read as 8-bit samples.
        this.sixteenBit = document.header.bitsPerComponent == 16;
    }

    @Override
    public void fillRow(RowSource row, int[] pixels) {
        // Shifting by 8 keeps the high byte, so 0xABCD becomes 0xAB.
        int shift = this.sixteenBit ? 8 : 0;
        // row.values must hold four samples per pixel.
        for (int i = 0, s = 0; i < pixels.length; i++, s += 4) {
            int r = (row.values[s] >> shift) & 0xFF;
            int g = (row.values[s + 1] >> shift) & 0xFF;
            int b = (row.values[s + 2] >> shift) & 0xFF;
            int a = (row.values[s + 3] >> shift) & 0xFF;
            pixels[i] = a << 24 | r << 16 | g << 8 | b;
        }
    }
}
