package com.spire.pdf.packages;

import java.awt.image.BufferedImage;

/**
 * The image side of the baseline JPEG encoder: an image's RGB samples by column and row, padded to
 * whole 8x8 blocks by repeating the last column and row (ITU T.81, A.2.4), the padded size, and
 * the markers it writes.
 */
public final class ImageConverter {
    private ImageConverter() {
    }

    /** The samples, [x][y][red, green, blue], of the image padded to whole blocks. */
    public static byte[][][] extractSamples(BufferedImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        IntegerSize padded = padToBlocks(new IntegerSize(width, height));
        byte[][][] samples = new byte[padded.getWidth()][padded.getHeight()][3];
        // The row is only as wide as the image; the padding columns are read from it by clamping.
        int[] row = new int[width];
        for (int y = 0; y < padded.getHeight(); y++) {
            // Clamping y repeats the last row in the padding rows.
            image.getRGB(0, Math.min(y, height - 1), width, 1, row, 0, width);
            for (int x = 0; x < padded.getWidth(); x++) {
                // Clamping x repeats the last column in the padding columns.
                int argb = row[Math.min(x, width - 1)];
                // Each shift and cast keeps one 8-bit channel; alpha is dropped.
                samples[x][y][0] = (byte) (argb >> 16);
                samples[x][y][1] = (byte) (argb >> 8);
                samples[x][y][2] = (byte) argb;
            }
        }
        return samples;
    }

    /** The samples of the bitmap's image, as for a BufferedImage. */
    public static byte[][][] extractSamples(BitmapImage image) {
        return extractSamples(image.getImage());
    }

    /** The size rounded up to whole 8x8 blocks. */
    public static IntegerSize padToBlocks(IntegerSize size) {
        // Rounds up to a multiple of 8: 13 gives 16, and 16 stays 16.
        return new IntegerSize((size.getWidth() + 7) / 8 * 8, (size.getHeight() + 7) / 8 * 8);
    }

    /** Writes a marker, 0xFF and its code, as its 16-bit value. */
    public static void writeMarker(PdfWriter2 writer, int marker) {
        JpegWriterUtil.writeShort(writer, marker);
    }
}
