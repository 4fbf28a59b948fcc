package com.spire.pdf.packages;

/**
 * The fixed colour tables of the indexed and grey pixel formats: the 16 colours of a 4 bits-per-pixel
 * image (the VGA colours), the 256 colours of an 8 bits-per-pixel image (those 16, 24 black entries,
 * then the 6 x 6 x 6 colour cube of the levels 0, 0x33 ... 0xFF), all as opaque ARGB, and the 16-bit
 * sample of each 8-bit grey level.
 */
public final class ColorTables {
    /** The 16 colours of the 4 bits-per-pixel formats. */
    public static final int[] nibbleValues = {
        0xFF000000, 0xFF800000, 0xFF008000, 0xFF808000,
        0xFF000080, 0xFF800080, 0xFF008080, 0xFF808080,
        0xFFC0C0C0, 0xFFFF0000, 0xFF00FF00, 0xFFFFFF00,
        0xFF0000FF, 0xFFFF00FF, 0xFF00FFFF, 0xFFFFFFFF
    };

    /** The 256 colours of the 8 bits-per-pixel formats. */
    public static final int[] indexedRgb = new int[256];

    /** The 16-bit grey sample of each 8-bit grey level (level * 257). */
    public static final int[] GRAY_TABLE = new int[256];

    static {
        System.arraycopy(nibbleValues, 0, indexedRgb, 0, 16);
        // Entries 16 to 39 are black, so the colour cube starts at 40.
        for (int i = 16; i < 40; i++) {
            indexedRgb[i] = 0xFF000000;
        }
        // 40 + 6 * 6 * 6 = 256, which fills the table exactly.
        int i = 40;
        for (int r = 0; r < 6; r++) {
            for (int g = 0; g < 6; g++) {
                for (int b = 0; b < 6; b++) {
                    // Each step is 0x33, so the levels run 0, 51 ... 255. Example: r=1, g=2, b=3
                    // is index 40 + 36 + 12 + 3 = 91, 0xFF336699.
                    indexedRgb[i++] = 0xFF000000 | (r * 0x33) << 16 | (g * 0x33) << 8 | (b * 0x33);
                }
            }
        }
        for (int level = 0; level < 256; level++) {
            // Multiplying by 257 maps 0 to 0 and 255 to 65535: 0xAB becomes 0xABAB.
            GRAY_TABLE[level] = level * 257;
        }
    }

    private ColorTables() {
    }
}
