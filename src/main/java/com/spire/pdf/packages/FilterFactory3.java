package com.spire.pdf.packages;

/**
 * Hidden-string holder. Stand-in: every member returns the empty string; the hidden strings are
 * not decoded. Its callers also name TIFF helpers by it (buildTable, buildTables, updateChecksum):
 * of those only updateChecksum, the bit reversal of FillOrder 2 that ChunkedOutput asks for, is
 * written here.
 */
public class FilterFactory3 {
    public static String getKeyword(String value) {
        return "";
    }

    public static String getSuffix(String value) {
        return "";
    }

    public static String normalizeName(String value) {
        return "";
    }

    public static String wrapText(String value) {
        return "";
    }

    /** Reverses the order of the bits in each of count bytes from offset (TIFF FillOrder 2: the lowest bit first). */
    public static void updateChecksum(byte[] data, int offset, int count) {
        for (int i = offset; i < offset + count; i++) {
            data[i] = (byte) (Integer.reverse(data[i] & 0xFF) >>> 24);
        }
    }

    /**
     * The pixels of every byte of a palette or grey image of fewer than 8 bits a pixel: row b holds,
     * as ARGB, the pixels the byte b packs, first pixel in the high bits. Null for any other image.
     */
    public static int[][] buildTable(TiffImageDirectory directory) {
        int bits = directory.getTotalBitsPerPixel();
        int photometric = directory.getPhotometricInterpretation();
        if (bits >= 8 || 8 % bits != 0 || photometric > 3 || photometric == 2) {
            return null;
        }
        int count = 1 << bits;
        int[] colors = new int[count];
        int[] map = directory.getColorMap();
        for (int v = 0; v < count; v++) {
            if (photometric == 3 && map != null && map.length >= 3 * count) {
                colors[v] = 0xFF000000 | ((map[v] >> 8) & 0xFF) << 16 | ((map[count + v] >> 8) & 0xFF) << 8
                        | ((map[2 * count + v] >> 8) & 0xFF);
            } else {
                int gray = v * 255 / (count - 1);
                if (photometric == 0) {
                    gray = 255 - gray;
                }
                colors[v] = 0xFF000000 | gray << 16 | gray << 8 | gray;
            }
        }
        int perByte = 8 / bits;
        int[][] table = new int[256][perByte];
        for (int b = 0; b < 256; b++) {
            for (int i = 0; i < perByte; i++) {
                table[b][i] = colors[(b >> (8 - bits * (i + 1))) & (count - 1)];
            }
        }
        return table;
    }

    /** The pixel tables of the directory's image, as buildTable makes them. */
    public static int[][] buildTables(TiffImageDirectory directory) {
        return buildTable(directory);
    }
}
