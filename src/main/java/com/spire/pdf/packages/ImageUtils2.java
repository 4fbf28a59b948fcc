/*
 * Reads and writes single pixels addressed by one long index, either through a BitmapImage's
 * getPixelColor and setPixel or directly in the bytes of a locked 32-bit PixelBuffer. getPixels
 * walks a BitmapImage row by row, fetching each colour through the index-based getPixel and
 * packing it with toArgb. The setters take a one-element array holding the target. decodeText XORs
 * each character with one of two keys.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

import java.math.BigDecimal;

public class ImageUtils2 {
    /**
     * Divides the index by the width with FixedDecimal and rounds to zero decimals; that gives y,
     * and width minus it gives x. With width 10 and index 23, the quotient 2.3 gives y 2 and x 8
     * if it rounds to 2. Out of range it returns ArgbColor.empty().
     */
    public static ArgbColor getPixel(BitmapImage pixelc, long pixeli) {
        int x = pixelc.getWidth() - Base64Encoder3.toInt32(FixedDecimal.roundTo(FixedDecimal.divideWithPrecision(new FixedDecimal(new BigDecimal(pixeli)), new FixedDecimal(new BigDecimal(pixelc.getWidth()))), 0, (short) 0));
        int y = Base64Encoder3.toInt32(FixedDecimal.roundTo(FixedDecimal.divideWithPrecision(new FixedDecimal(new BigDecimal(pixeli)), new FixedDecimal(new BigDecimal(pixelc.getWidth()))), 0, (short) 0));
        if (y < pixelc.getWidth() && x < pixelc.getHeight()) {
            return pixelc.getPixelColor(x, y);
        }
        return ArgbColor.empty();
    }

    public static int[] getPixels(BitmapImage image) {
        int[] rgbs = new int[image.getWidth() * image.getHeight()];
        int y = 0;
        while (y < image.getHeight()) {
            int x = 0;
            while (x < image.getWidth()) {
                // This row-major index, y * width + x, is also the slot in rgbs, but getPixel maps
                // it to coordinates by its own rule.
                long i = y * image.getWidth() + x;
                int argb = ImageUtils2.toArgb(ImageUtils2.getPixel(image, i));
                rgbs[(int)i] = argb;
                ++x;
            }
            ++y;
        }
        return rgbs;
    }

    public static String decodeText(String ss) {
        int key = (2 ^ 5) << 4 ^ (2 << 2 ^ 1);
        int l = ss.length();
        char[] chars = new char[l];
        int secondKey = 1;
        int firstKey = 3 << 3 ^ (2 ^ 5);
        // XORs characters from the end, alternating between the two keys.
        for (int i = l - 1; i >= 0; --i) {
            chars[i] = (char)(ss.charAt(i) ^ firstKey);
            if (--i < 0) break;
            chars[i] = (char)(ss.charAt(i) ^ secondKey);
        }
        return new String(chars);
    }

    /**
     * Derives x and y as the BitmapImage getPixel does, and writes only when both lie inside the
     * image held in pixelc[0].
     */
    public static void setPixel(BitmapImage[] pixelc, long pixeli, ArgbColor argb) {
        int x = pixelc[0].getWidth() - Base64Encoder3.toInt32(FixedDecimal.roundTo(FixedDecimal.divideWithPrecision(new FixedDecimal(new BigDecimal(pixeli)), new FixedDecimal(new BigDecimal(pixelc[0].getWidth()))), 0, (short) 0));
        int y = Base64Encoder3.toInt32(FixedDecimal.roundTo(FixedDecimal.divideWithPrecision(new FixedDecimal(new BigDecimal(pixeli)), new FixedDecimal(new BigDecimal(pixelc[0].getWidth()))), 0, (short) 0));
        if (x < pixelc[0].getWidth() && y < pixelc[0].getHeight()) {
            pixelc[0].setPixel(x, y, argb);
        }
    }

    /**
     * Gets pixel number index (row by row) of a locked 32-bit buffer, whose bytes run blue,
     * green, red, alpha.
     */
    public static ArgbColor getPixel(PixelBuffer buffer, long index) {
        // With width 10 and stride 40, index 23 gives x 3, y 2 and offset 92, so blue is data[92]
        // and alpha data[95]. The & 0xff turns signed bytes into 0 to 255.
        int x = (int) (index % buffer.getWidth());
        int y = (int) (index / buffer.getWidth());
        int offset = y * buffer.getStride() + x * 4;
        byte[] data = buffer.getData();
        return ArgbColor.fromComponents(data[offset + 3] & 0xff, data[offset + 2] & 0xff,
                data[offset + 1] & 0xff, data[offset] & 0xff);
    }

    /** Sets pixel number index (row by row) of the locked 32-bit buffer held in buffer[0]. */
    public static void setPixel(PixelBuffer[] buffer, long index, ArgbColor argb) {
        int x = (int) (index % buffer[0].getWidth());
        int y = (int) (index / buffer[0].getWidth());
        // x comes from the remainder and so stays below the width for a non-negative index; only
        // the row needs checking.
        if (y < buffer[0].getHeight()) {
            int offset = y * buffer[0].getStride() + x * 4;
            byte[] data = buffer[0].getData();
            data[offset] = argb.getBlue();
            data[offset + 1] = argb.getGreen();
            data[offset + 2] = argb.getRed();
            data[offset + 3] = argb.getAlpha();
        }
    }

    public static int toArgb(ArgbColor color) {
        // Concatenates the formatted red, green and blue components in that order and parses the
        // result; alpha plays no part.
        return IntParser.parseIntMode(StringFormatter.formatObjects(FormatPatterns.unscramble(""), color.getRed()) + StringFormatter.formatObjects(LabelPatterns.label(""), color.getGreen()) + StringFormatter.formatObjects(FormatPatterns.unscramble(""), color.getBlue()), 515);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}
