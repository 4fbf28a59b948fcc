/*
 * Packs image pixels into 4-bit values, two per output byte. fillBuffer takes band-0 samples of
 * the inherited originX, originY, width, height region from the base class's raster and keeps
 * their low four bits as they are. packPixels takes packed RGB ints and first turns each into a
 * 0–15 palette index: toPaletteIndex splits the channels, thresholdIndex maps each channel to one
 * of 13 levels through levelThresholds, and lookupColorIndex reads paletteCube at
 * [red][green][blue]. Both paths end in packNibbles, which walks the pixels row by row using the
 * inherited width, height and rowPadding. The static tables are private and only read, so all
 * instances share them.
 */
package com.spire.pdf.packages;

@Deprecated
public class PaletteNibbleEncoder extends ColorConverterBase {

    /**
     * Returns the level of one 8-bit component, which is the position of the last threshold not
     * above it: 0 to 12 for inputs 0–255. The scan stops at the first larger threshold, so
     * levelThresholds must stay in ascending order.
     */
    private int thresholdIndex(int component) {
        // Example: 70 passes 0 and 64, then stops at idx 2 because 70 < 80, giving level 1. A
        // component of 0 stops at idx 1 because 0 < 64, giving level 0.
        for (int idx = 0; idx < levelThresholds.length; idx++) {
            if (component < levelThresholds[idx]) {
                // idx is the first threshold above the component, so the component belongs to the
                // level just before it. A negative component would yield -1, but toPaletteIndex
                // masks every channel to 0–255 before calling.
                return idx - 1;
            }
        }
        // Reached only by components of 240 or more, such as 255; all of them fall into the top
        // level 12.
        return levelThresholds.length - 1;
    }

    /**
     * Packs the samples with no palette mapping, so only each sample's low four bits are kept. A
     * sample of 18 (0x12) is stored as 2.
     */
    @Override
    public void fillBuffer(byte[] output) {
        // The arguments name the region originX, originY, width, height and band 0. packNibbles
        // reads the returned array from index 0 in row-major order with a stride of width, so the
        // samples must come row by row.
        packNibbles(getRaster2().getSamples(originX, originY, width, height, 0, (int[]) null), output, false);
    }

    /**
     * pixels must be row-major with width entries per row and at least width × height entries.
     * Each entry holds red in bits 16–23, green in 8–15 and blue in 0–7; toPaletteIndex ignores
     * bits 24–31.
     */
    @Override
    public void packPixels(int[] pixels, byte[] output) {
        packNibbles(pixels, output, true);
    }

    /**
     * Holds no state of its own. Packing uses whatever region, size and rowPadding values the base
     * class fields hold at call time.
     */
    public PaletteNibbleEncoder(BitmapImage format, ImageRequest options) {
        super(format, options);
    }

    /**
     * The shifts and masks bring each channel into 0–255 before the lookup. For 0x80C0FF this
     * gives r = 128, g = 192, b = 255.
     */
    private int toPaletteIndex(int rgb) {
        int r = (rgb >> 16) & 0xFF;
        int g = (rgb >> 8) & 0xFF;
        int b = rgb & 0xFF;
        return lookupColorIndex(r, g, b);
    }

    /**
     * Continuing 0x80C0FF: 128 stops at threshold 144 (idx 6), giving level 5; 192 stops at 208
     * (idx 10), giving level 9; and 255 falls through to level 12. The result is therefore
     * paletteCube[5][9][12], which is 8, read from red5Green9.
     */
    private int lookupColorIndex(int r, int g, int b) {
        int rIdx = thresholdIndex(r);
        int gIdx = thresholdIndex(g);
        int bIdx = thresholdIndex(b);
        // thresholdIndex returns 0–12 for masked channels, so this index stays in bounds as long
        // as the cube keeps 13 planes, each plane keeps 13 rows and each row keeps 13 entries. The
        // table values lie in 0–15, so each one fits in a single nibble.
        return paletteCube[rIdx][gIdx][bIdx];
    }

    // Packs two 4-bit values per byte, high nibble first; each row is followed by rowPadding extra bytes.
    private void packNibbles(int[] samples, byte[] output, boolean mapToPalette) {
        // outIdx is the byte currently being filled. Within a row it moves only after an odd
        // column completes a byte; between rows it moves by the jump at the end of the row loop.
        int outIdx = 0;
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                // samples is read from index 0 with a stride of width, so it needs at least width
                // × height entries, or an ArrayIndexOutOfBoundsException is thrown.
                int idx = x + y * width;
                // When mapToPalette is false, the value is used unchanged and only its low four
                // bits survive the masking below.
                int value = mapToPalette
                        ? toPaletteIndex(samples[idx])
                        : samples[idx];
                // Even columns start a new byte with plain assignment, which clears the low
                // nibble. As a result, old contents of output cannot leak into the result, and a
                // row of odd width ends with a byte whose low nibble is 0.
                if (x % 2 == 0) {
                    output[outIdx] = (byte) ((value & 0x0F) << 4);
                } else {
                    // Odd columns OR into the byte that the preceding even column just wrote.
                    // Example: values 3 then 10 give 0x30 and then 0x3A. Masking with 0x0F keeps
                    // the OR inside the low four bits.
                    output[outIdx] |= (byte) (value & 0x0F);
                    // For the last column of an even-width row the byte is complete, but outIdx
                    // stays put because the row-end step adds the final 1. Advancing here as well
                    // would leave an empty byte at the end of every row.
                    if (x < width - 1) {
                        outIdx++;
                    }
                }
            }
            // Moves to the next row's first byte: 1 for the byte just written plus rowPadding
            // bytes that are skipped and never written. With width 4 and rowPadding 2, row 0 fills
            // bytes 0–1 and row 1 starts at byte 4. With width 3 the third pixel goes into byte 1
            // and row 1 also starts at 4, so every row uses ceil(width / 2) data bytes. output
            // must hold at least (height − 1) × (ceil(width / 2) + rowPadding) + ceil(width / 2)
            // bytes.
            outIdx += rowPadding + 1;
        }
    }

    // Lower bounds of the 13 quantization levels used for each color component.
    private static final int[] levelThresholds = new int[]{0, 64, 80, 96, 112, 128, 144, 160, 176, 192, 208, 224, 240};

    // Palette index table, indexed by [red level][green level][blue level].
    private static final int[] red0Green0 = {0, 4, 4, 4, 4, 4, 4, 4, 4, 12, 12, 12, 12};
    /**
     * Each row holds one index per blue level 0–12. In this first plane, green level 0 reads 0 at
     * blue level 0, 4 at blue levels 1–8 and 12 at blue levels 9–12. Green levels 1–8 start with
     * 2, and green levels 9–12 start with 10.
     */
    private static final int[] red0Green1 = {2, 6, 6, 6, 6, 6, 6, 6, 6, 12, 12, 12, 12};
    private static final int[] red0Green2 = {2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 12, 12, 12};
    private static final int[] red0Green3 = {2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 12, 12};
    private static final int[] red0Green4 = {2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 12};
    private static final int[] red0Green5 = {2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 14};
    private static final int[] red0Green6 = {2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 14, 14};
    private static final int[] red0Green7 = {2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 14, 14, 14};
    private static final int[] red0Green8 = {2, 6, 6, 6, 6, 6, 6, 6, 6, 14, 14, 14, 14};
    private static final int[] red0Green9 = {10, 10, 6, 6, 6, 6, 6, 6, 14, 14, 14, 14, 14};
    private static final int[] red0Green10 = {10, 10, 10, 6, 6, 6, 6, 14, 14, 14, 14, 14, 14};
    private static final int[] red0Green11 = {10, 10, 10, 10, 6, 6, 14, 14, 14, 14, 14, 14, 14};
    private static final int[] red0Green12 = {10, 10, 10, 10, 10, 14, 14, 14, 14, 14, 14, 14, 14};
    /**
     * Lists the 13 rows of red level 0 in green order, so redPlane0[g][b] is the index for green
     * level g and blue level b. The position of each name in this initializer decides which green
     * level reads that row, whatever number the name carries.
     */
    private static final int[][] redPlane0 = new int[][]{red0Green0, red0Green1, red0Green2, red0Green3, red0Green4,
            red0Green5, red0Green6, red0Green7, red0Green8, red0Green9, red0Green10, red0Green11, red0Green12};

    /**
     * From red level 1 through 8, the entry for green and blue level 0 is 1; at red level 9 it
     * becomes 9, as red9Green0 shows.
     */
    private static final int[] red1Green0 = {1, 5, 5, 5, 5, 5, 5, 5, 5, 12, 12, 12, 12};
    private static final int[] red1Green1 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12, 12, 12};
    private static final int[] red1Green2 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12, 12};
    private static final int[] red1Green3 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12};
    private static final int[] red1Green4 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12};
    private static final int[] red1Green5 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 14};
    private static final int[] red1Green6 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 14, 14};
    private static final int[] red1Green7 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 14, 14, 14};
    private static final int[] red1Green8 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 14, 14, 14, 14};
    private static final int[] red1Green9 = {10, 10, 7, 7, 7, 7, 7, 7, 14, 14, 14, 14, 14};
    private static final int[] red1Green10 = {10, 10, 10, 7, 7, 7, 7, 14, 14, 14, 14, 14, 14};
    private static final int[] red1Green11 = {10, 10, 10, 10, 7, 7, 14, 14, 14, 14, 14, 14, 14};
    private static final int[] red1Green12 = {10, 10, 10, 10, 10, 14, 14, 14, 14, 14, 14, 14, 14};
    /**
     * Compared with redPlane0, this plane turns entries 0, 2, 4 and 6 into 1, 3, 5 and 7, while
     * 10, 12 and 14 stay the same.
     */
    private static final int[][] redPlane1 = new int[][]{red1Green0, red1Green1, red1Green2, red1Green3, red1Green4,
            red1Green5, red1Green6, red1Green7, red1Green8, red1Green9, red1Green10, red1Green11, red1Green12};

    /**
     * In green row 0, the run of 5 widens with red level: it covers blue levels 1–9 here, 1–10 at
     * red level 3 and 1–11 at red level 4.
     */
    private static final int[] red2Green0 = {1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 12, 12, 12};
    private static final int[] red2Green1 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12, 12};
    private static final int[] red2Green2 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12};
    private static final int[] red2Green3 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12};
    private static final int[] red2Green4 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
    private static final int[] red2Green5 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
    /**
     * Index 8 first appears here, at red level 2, green level 6, blue level 12. In the planes that
     * follow it spreads toward lower blue levels as green rises.
     */
    private static final int[] red2Green6 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8};
    private static final int[] red2Green7 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 14};
    private static final int[] red2Green8 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 14, 14};
    private static final int[] red2Green9 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 14, 14, 14};
    private static final int[] red2Green10 = {10, 10, 7, 7, 7, 7, 7, 7, 8, 14, 14, 14, 14};
    private static final int[] red2Green11 = {10, 10, 10, 7, 7, 7, 7, 8, 14, 14, 14, 14, 14};
    private static final int[] red2Green12 = {10, 10, 10, 10, 7, 7, 8, 14, 14, 14, 14, 14, 14};
    /**
     * Forms red level 2 of paletteCube. Its rows must stay in green order 0–12, like every other
     * plane.
     */
    private static final int[][] redPlane2 = new int[][]{red2Green0, red2Green1, red2Green2, red2Green3, red2Green4,
            red2Green5, red2Green6, red2Green7, red2Green8, red2Green9, red2Green10, red2Green11, red2Green12};

    private static final int[] red3Green0 = {1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 12, 12};
    private static final int[] red3Green1 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12};
    private static final int[] red3Green2 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12};
    private static final int[] red3Green3 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
    private static final int[] red3Green4 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
    private static final int[] red3Green5 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8};
    private static final int[] red3Green6 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8};
    private static final int[] red3Green7 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8};
    private static final int[] red3Green8 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8};
    private static final int[] red3Green9 = {3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8};
    private static final int[] red3Green10 = {3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 14};
    private static final int[] red3Green11 = {10, 10, 7, 7, 7, 7, 8, 8, 8, 8, 8, 14, 14};
    private static final int[] red3Green12 = {10, 10, 10, 7, 7, 8, 8, 8, 8, 8, 14, 14, 14};
    private static final int[][] redPlane3 = new int[][]{red3Green0, red3Green1, red3Green2, red3Green3, red3Green4,
            red3Green5, red3Green6, red3Green7, red3Green8, red3Green9, red3Green10, red3Green11, red3Green12};

    private static final int[] red4Green0 = {1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 12};
    private static final int[] red4Green1 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12};
    private static final int[] red4Green2 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
    private static final int[] red4Green3 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
    private static final int[] red4Green4 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8};
    private static final int[] red4Green5 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8};
    private static final int[] red4Green6 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8};
    private static final int[] red4Green7 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8};
    private static final int[] red4Green8 = {3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8};
    private static final int[] red4Green9 = {3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8};
    private static final int[] red4Green10 = {3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red4Green11 = {3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red4Green12 = {10, 10, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[][] redPlane4 = new int[][]{red4Green0, red4Green1, red4Green2, red4Green3, red4Green4,
            red4Green5, red4Green6, red4Green7, red4Green8, red4Green9, red4Green10, red4Green11, red4Green12};

    /**
     * Index 13 first appears here, at blue level 12 of green row 0. In later planes it covers more
     * of the high blue levels in green rows 0 and 1.
     */
    private static final int[] red5Green0 = {1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 13};
    private static final int[] red5Green1 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 13};
    private static final int[] red5Green2 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
    private static final int[] red5Green3 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8};
    private static final int[] red5Green4 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8};
    private static final int[] red5Green5 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8};
    private static final int[] red5Green6 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8};
    private static final int[] red5Green7 = {3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8};
    private static final int[] red5Green8 = {3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8};
    private static final int[] red5Green9 = {3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red5Green10 = {3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red5Green11 = {3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    /**
     * Index 11 first appears here, at blue levels 0–1 of green row 12. Higher red levels extend it
     * to lower green rows.
     */
    private static final int[] red5Green12 = {11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[][] redPlane5 = new int[][]{red5Green0, red5Green1, red5Green2, red5Green3, red5Green4,
            red5Green5, red5Green6, red5Green7, red5Green8, red5Green9, red5Green10, red5Green11, red5Green12};

    private static final int[] red6Green0 = {1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 13, 13};
    private static final int[] red6Green1 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 13, 13};
    private static final int[] red6Green2 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8};
    private static final int[] red6Green3 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8};
    private static final int[] red6Green4 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8};
    private static final int[] red6Green5 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8};
    private static final int[] red6Green6 = {3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8};
    private static final int[] red6Green7 = {3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8};
    private static final int[] red6Green8 = {3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red6Green9 = {3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red6Green10 = {3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red6Green11 = {11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red6Green12 = {11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[][] redPlane6 = new int[][]{red6Green0, red6Green1, red6Green2, red6Green3, red6Green4,
            red6Green5, red6Green6, red6Green7, red6Green8, red6Green9, red6Green10, red6Green11, red6Green12};

    private static final int[] red7Green0 = {1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 13, 13, 13};
    private static final int[] red7Green1 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 13, 13, 13};
    private static final int[] red7Green2 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 13};
    private static final int[] red7Green3 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8};
    private static final int[] red7Green4 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8};
    private static final int[] red7Green5 = {3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8};
    private static final int[] red7Green6 = {3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8};
    private static final int[] red7Green7 = {3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red7Green8 = {3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red7Green9 = {3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red7Green10 = {11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red7Green11 = {11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    /**
     * Index 15 first appears here, at the corner where green and blue are both at level 12.
     */
    private static final int[] red7Green12 = {11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15};
    private static final int[][] redPlane7 = new int[][]{red7Green0, red7Green1, red7Green2, red7Green3, red7Green4,
            red7Green5, red7Green6, red7Green7, red7Green8, red7Green9, red7Green10, red7Green11, red7Green12};

    private static final int[] red8Green0 = {1, 5, 5, 5, 5, 5, 5, 5, 5, 13, 13, 13, 13};
    private static final int[] red8Green1 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 13, 13, 13, 13};
    private static final int[] red8Green2 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 13, 13};
    private static final int[] red8Green3 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8};
    private static final int[] red8Green4 = {3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8};
    private static final int[] red8Green5 = {3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8};
    private static final int[] red8Green6 = {3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red8Green7 = {3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red8Green8 = {3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red8Green9 = {11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red8Green10 = {11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red8Green11 = {11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15};
    private static final int[] red8Green12 = {11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 15, 15};
    private static final int[][] redPlane8 = new int[][]{red8Green0, red8Green1, red8Green2, red8Green3, red8Green4,
            red8Green5, red8Green6, red8Green7, red8Green8, red8Green9, red8Green10, red8Green11, red8Green12};

    /**
     * Index 9 first appears here, at blue levels 0–1 of green rows 0 and 1. At red levels 10–12 it
     * reaches further into blue and green.
     */
    private static final int[] red9Green0 = {9, 9, 5, 5, 5, 5, 5, 5, 13, 13, 13, 13, 13};
    private static final int[] red9Green1 = {9, 9, 7, 7, 7, 7, 7, 7, 13, 13, 13, 13, 13};
    private static final int[] red9Green2 = {3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 13, 13, 13};
    private static final int[] red9Green3 = {3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8};
    private static final int[] red9Green4 = {3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8};
    private static final int[] red9Green5 = {3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red9Green6 = {3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red9Green7 = {3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red9Green8 = {11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red9Green9 = {11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red9Green10 = {11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15};
    private static final int[] red9Green11 = {11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 15, 15};
    private static final int[] red9Green12 = {11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 15, 15, 15};
    private static final int[][] redPlane9 = new int[][]{red9Green0, red9Green1, red9Green2, red9Green3, red9Green4,
            red9Green5, red9Green6, red9Green7, red9Green8, red9Green9, red9Green10, red9Green11, red9Green12};

    private static final int[] red10Green0 = {9, 9, 9, 5, 5, 5, 5, 13, 13, 13, 13, 13, 13};
    private static final int[] red10Green1 = {9, 9, 9, 7, 7, 7, 7, 13, 13, 13, 13, 13, 13};
    private static final int[] red10Green2 = {9, 9, 7, 7, 7, 7, 7, 7, 8, 13, 13, 13, 13};
    private static final int[] red10Green3 = {3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 13};
    private static final int[] red10Green4 = {3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red10Green5 = {3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red10Green6 = {3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red10Green7 = {11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red10Green8 = {11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red10Green9 = {11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15};
    private static final int[] red10Green10 = {11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 15, 15};
    private static final int[] red10Green11 = {11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 15, 15, 15};
    private static final int[] red10Green12 = {11, 11, 11, 11, 8, 8, 8, 8, 8, 15, 15, 15, 15};
    /**
     * Forms red level 10 of paletteCube.
     */
    private static final int[][] redPlane10 = new int[][]{red10Green0, red10Green1, red10Green2, red10Green3,
            red10Green4, red10Green5, red10Green6, red10Green7, red10Green8, red10Green9, red10Green10, red10Green11,
            red10Green12};

    private static final int[] red11Green0 = {9, 9, 9, 9, 5, 5, 13, 13, 13, 13, 13, 13, 13};
    private static final int[] red11Green1 = {9, 9, 9, 9, 7, 7, 13, 13, 13, 13, 13, 13, 13};
    private static final int[] red11Green2 = {9, 9, 9, 7, 7, 7, 7, 8, 13, 13, 13, 13, 13};
    private static final int[] red11Green3 = {9, 9, 7, 7, 7, 7, 8, 8, 8, 8, 8, 13, 13};
    private static final int[] red11Green4 = {3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red11Green5 = {3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red11Green6 = {11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red11Green7 = {11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red11Green8 = {11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15};
    private static final int[] red11Green9 = {11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 15, 15};
    private static final int[] red11Green10 = {11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 15, 15, 15};
    private static final int[] red11Green11 = {11, 11, 11, 11, 8, 8, 8, 8, 8, 15, 15, 15, 15};
    private static final int[] red11Green12 = {11, 11, 11, 11, 8, 8, 8, 8, 15, 15, 15, 15, 15};
    private static final int[][] redPlane11 = new int[][]{red11Green0, red11Green1, red11Green2, red11Green3,
            red11Green4, red11Green5, red11Green6, red11Green7, red11Green8, red11Green9, red11Green10, red11Green11,
            red11Green12};

    /**
     * At red level 12, green rows 0 and 1 hold identical entries, so green components 0–79 map
     * alike when red is 240 or more.
     */
    private static final int[] red12Green0 = {9, 9, 9, 9, 9, 13, 13, 13, 13, 13, 13, 13, 13};
    private static final int[] red12Green1 = {9, 9, 9, 9, 9, 13, 13, 13, 13, 13, 13, 13, 13};
    private static final int[] red12Green2 = {9, 9, 9, 9, 7, 7, 8, 13, 13, 13, 13, 13, 13};
    private static final int[] red12Green3 = {9, 9, 9, 7, 7, 8, 8, 8, 8, 8, 13, 13, 13};
    private static final int[] red12Green4 = {9, 9, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red12Green5 = {11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red12Green6 = {11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    private static final int[] red12Green7 = {11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15};
    private static final int[] red12Green8 = {11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 15, 15};
    private static final int[] red12Green9 = {11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 15, 15, 15};
    private static final int[] red12Green10 = {11, 11, 11, 11, 8, 8, 8, 8, 8, 15, 15, 15, 15};
    private static final int[] red12Green11 = {11, 11, 11, 11, 8, 8, 8, 8, 15, 15, 15, 15, 15};
    private static final int[] red12Green12 = {11, 11, 11, 11, 8, 8, 8, 15, 15, 15, 15, 15, 15};
    /**
     * Forms red level 12 of paletteCube, reached by any red component of 240 or more. For example,
     * paletteCube[12][12][12] is 15.
     */
    private static final int[][] redPlane12 = new int[][]{red12Green0, red12Green1, red12Green2, red12Green3,
            red12Green4, red12Green5, red12Green6, red12Green7, red12Green8, red12Green9, red12Green10, red12Green11,
            red12Green12};

    /**
     * Selects a plane by red level, in the order the planes are listed. It has to stay below the
     * row and plane fields: static initializers run in textual order, and Java rejects a
     * simple-name reference to a static field declared later.
     */
    private static final int[][][] paletteCube = new int[][][]{redPlane0, redPlane1, redPlane2, redPlane3, redPlane4,
            redPlane5, redPlane6, redPlane7, redPlane8, redPlane9, redPlane10, redPlane11, redPlane12};
}
