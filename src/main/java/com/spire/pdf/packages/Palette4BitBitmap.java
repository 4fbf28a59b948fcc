/*
 * Maps packed RGB colours to 4-bit palette indices and supplies the pixel rows of a rectangular
 * region of a bitmap that stores two pixels per byte. toRgb splits a 0xRRGGBB value into channels,
 * quantizeLevel turns each channel into a level from 0 to 12 using LEVEL_THRESHOLDS, and
 * lookupPaletteIndex reads the index from PALETTE_CUBE, which is assembled from the per-row
 * tables. readRows copies packed bytes through copyPackedRows when the region starts on an even
 * column. Otherwise it reads each raster sample inside the createDecodedData tile callback and
 * writes it with emitPixel. The region's origin, size and rowPadding come from fields inherited
 * from RasterBitmap.
 */
package com.spire.pdf.packages;

import java.awt.image.DataBufferByte;
import java.awt.image.WritableRaster;

/**
 * Indexed bitmap with four bits per pixel; the stride arithmetic in copyPackedRows packs two
 * pixels into each byte. The palette tables are read only by lookupPaletteIndex and the thresholds
 * only by quantizeLevel, and no code here writes into them. Instances therefore share them and
 * keep no state of their own beyond what RasterBitmap holds.
 */
public class Palette4BitBitmap extends RasterBitmap{
    // Rows of the palette cube: PALETTE_R<r>_G<g>[b] is the palette index for the quantized color (r, g, b).
    private final static int[] PALETTE_LEVEL_TABLE_ZERO = {
            0,
            4,
            4,
            4,
            4,
            4,
            4,
            4,
            4,
            12,
            12,
            12,
            12
    };

    /**
     * Row for red level 0 (0x00 to 0x3f) and green level 1 (0x40 to 0x4f), one entry per blue
     * level. Blue below 0x40 gives 2, blue from 0x40 to 0xbf gives 6, and blue at 0xc0 or above
     * gives 12. For example (0x20, 0x48, 0x90) quantizes to (0, 1, 6) and returns 6.
     */
    private final static int[] PALETTE_R0_G1 = {
            2,
            6,
            6,
            6,
            6,
            6,
            6,
            6,
            6,
            12,
            12,
            12,
            12
    };

    /**
     * Compared with the green-level-1 row, the switch to 12 starts one blue level higher, at 0xd0.
     * R0_G3 and R0_G4 move it up again, to 0xe0 and then 0xf0, so that in R0_G4 only blue at 0xf0
     * or above reaches 12.
     */
    private final static int[] PALETTE_R0_G2 = {
            2,
            6,
            6,
            6,
            6,
            6,
            6,
            6,
            6,
            6,
            12,
            12,
            12
    };

    private final static int[] PALETTE_R0_G3 = {
            2,
            6,
            6,
            6,
            6,
            6,
            6,
            6,
            6,
            6,
            6,
            12,
            12
    };

    private final static int[] PALETTE_R0_G4 = {
            2,
            6,
            6,
            6,
            6,
            6,
            6,
            6,
            6,
            6,
            6,
            6,
            12
    };

    /**
     * For green 0x80 to 0x8f with red below 0x40, blue at 0xf0 or above now gives 14 instead of
     * the 12 in the lower-green rows. Blue below 0x40 still gives 2, and every blue level in
     * between gives 6.
     */
    private final static int[] PALETTE_R0_G5 = {
            2,
            6,
            6,
            6,
            6,
            6,
            6,
            6,
            6,
            6,
            6,
            6,
            14
    };

    private final static int[] PALETTE_R0_G6 = {
            2,
            6,
            6,
            6,
            6,
            6,
            6,
            6,
            6,
            6,
            6,
            14,
            14
    };

    private final static int[] PALETTE_R0_G7 = {
            2,
            6,
            6,
            6,
            6,
            6,
            6,
            6,
            6,
            6,
            14,
            14,
            14
    };

    private final static int[] PALETTE_R0_G8 = {
            2,
            6,
            6,
            6,
            6,
            6,
            6,
            6,
            6,
            14,
            14,
            14,
            14
    };

    /**
     * From green level 9 (0xc0 to 0xcf), the lowest blue levels give 10 instead of 2. Blue below
     * 0x50 gives 10, 0x50 to 0xaf gives 6, and 0xb0 or above gives 14. R0_G10, R0_G11 and R0_G12
     * each lengthen the runs of 10 and 14 by one level and shorten the 6 run by two, so R0_G12 has
     * no 6 at all.
     */
    private final static int[] PALETTE_R0_G9 = {
            10,
            10,
            6,
            6,
            6,
            6,
            6,
            6,
            14,
            14,
            14,
            14,
            14
    };

    private final static int[] PALETTE_R0_G10 = {
            10,
            10,
            10,
            6,
            6,
            6,
            6,
            14,
            14,
            14,
            14,
            14,
            14
    };

    private final static int[] PALETTE_R0_G11 = {
            10,
            10,
            10,
            10,
            6,
            6,
            14,
            14,
            14,
            14,
            14,
            14,
            14
    };

    private final static int[] PALETTE_R0_G12 = {
            10,
            10,
            10,
            10,
            10,
            14,
            14,
            14,
            14,
            14,
            14,
            14,
            14
    };

    /**
     * First row of the red-level-1 plane (red 0x40 to 0x4f, green below 0x40). It splits blue at
     * the same levels as PALETTE_LEVEL_TABLE_ZERO: level 0, levels 1 to 8, and levels 9 to 12. It
     * yields 1 and 5 where that row yields 0 and 4, and the top run stays 12.
     */
    private final static int[] PALETTE_R1_G0 = {
            1,
            5,
            5,
            5,
            5,
            5,
            5,
            5,
            5,
            12,
            12,
            12,
            12
    };

    /**
     * Same split as PALETTE_R0_G1, with 3 and 7 in place of 2 and 6. Every later R1 row also
     * matches its R0 row position by position under that same substitution, while 10, 12 and 14
     * stay unchanged. R1_G12 and R0_G12 hold identical values.
     */
    private final static int[] PALETTE_R1_G1 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            12,
            12,
            12,
            12
    };

    private final static int[] PALETTE_R1_G2 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            12,
            12,
            12
    };

    private final static int[] PALETTE_R1_G3 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            12,
            12
    };

    private final static int[] PALETTE_R1_G4 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            12
    };

    private final static int[] PALETTE_R1_G5 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            14
    };

    private final static int[] PALETTE_R1_G6 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            14,
            14
    };

    private final static int[] PALETTE_R1_G7 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            14,
            14,
            14
    };

    private final static int[] PALETTE_R1_G8 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            14,
            14,
            14,
            14
    };

    private final static int[] PALETTE_R1_G9 = {
            10,
            10,
            7,
            7,
            7,
            7,
            7,
            7,
            14,
            14,
            14,
            14,
            14
    };

    private final static int[] PALETTE_R1_G10 = {
            10,
            10,
            10,
            7,
            7,
            7,
            7,
            14,
            14,
            14,
            14,
            14,
            14
    };

    private final static int[] PALETTE_R1_G11 = {
            10,
            10,
            10,
            10,
            7,
            7,
            14,
            14,
            14,
            14,
            14,
            14,
            14
    };

    private final static int[] PALETTE_R1_G12 = {
            10,
            10,
            10,
            10,
            10,
            14,
            14,
            14,
            14,
            14,
            14,
            14,
            14
    };

    /**
     * Each R<k>_G0 row holds the same pattern as PALETTE_R0_G<k>, with 1, 5, 9 and 13 in place of
     * 2, 6, 10 and 14, and 12 kept. Along the green-0 edge, red therefore moves the blue split
     * points exactly as green does along the red-0 edge. Here, compared with R1_G0, the run of 12
     * starts one level later, at blue 0xd0.
     */
    private final static int[] PALETTE_R2_G0 = {
            1,
            5,
            5,
            5,
            5,
            5,
            5,
            5,
            5,
            5,
            12,
            12,
            12
    };

    private final static int[] PALETTE_R2_G1 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            12,
            12,
            12
    };

    private final static int[] PALETTE_R2_G2 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            12,
            12
    };

    private final static int[] PALETTE_R2_G3 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            12
    };

    /**
     * Blue below 0x40 gives 3 and any other blue gives 7. PALETTE_R2_G5 holds the same values in a
     * separate array, so editing one of these rows does not change the other.
     */
    private final static int[] PALETTE_R2_G4 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7
    };

    private final static int[] PALETTE_R2_G5 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7
    };

    /**
     * From here through R2_G12, a single 8 sits just below the run of 14s, moving one blue level
     * lower with each green step. It is at index 12 here, index 11 in R2_G7, and index 6 in
     * R2_G12. In this row only blue at 0xf0 or above reaches it.
     */
    private final static int[] PALETTE_R2_G6 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8
    };

    private final static int[] PALETTE_R2_G7 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            14
    };

    private final static int[] PALETTE_R2_G8 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            14,
            14
    };

    private final static int[] PALETTE_R2_G9 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            14,
            14,
            14
    };

    private final static int[] PALETTE_R2_G10 = {
            10,
            10,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            14,
            14,
            14,
            14
    };

    private final static int[] PALETTE_R2_G11 = {
            10,
            10,
            10,
            7,
            7,
            7,
            7,
            8,
            14,
            14,
            14,
            14,
            14
    };

    private final static int[] PALETTE_R2_G12 = {
            10,
            10,
            10,
            10,
            7,
            7,
            8,
            14,
            14,
            14,
            14,
            14,
            14
    };

    private final static int[] PALETTE_R3_G0 = {
            1,
            5,
            5,
            5,
            5,
            5,
            5,
            5,
            5,
            5,
            5,
            12,
            12
    };

    private final static int[] PALETTE_R3_G1 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            12,
            12
    };

    private final static int[] PALETTE_R3_G2 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            12
    };

    private final static int[] PALETTE_R3_G3 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7
    };

    private final static int[] PALETTE_R3_G4 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7
    };

    private final static int[] PALETTE_R3_G5 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8
    };

    private final static int[] PALETTE_R3_G6 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            8
    };

    private final static int[] PALETTE_R3_G7 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R3_G8 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R3_G9 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8
    };

    /**
     * Red 0x60 to 0x6f with green 0xd0 to 0xdf. Blue below 0x40 gives 3, 0x40 to 0x9f gives 7,
     * 0xa0 to 0xef gives 8, and 0xf0 or above gives 14. For example (0x65, 0xd8, 0xa0) quantizes
     * to (3, 10, 7) and returns 8, while blue 0xf4 in the same colour returns 14.
     */
    private final static int[] PALETTE_R3_G10 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            14
    };

    private final static int[] PALETTE_R3_G11 = {
            10,
            10,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            14,
            14
    };

    private final static int[] PALETTE_R3_G12 = {
            10,
            10,
            10,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            14,
            14,
            14
    };

    private final static int[] PALETTE_R4_G0 = {
            1,
            5,
            5,
            5,
            5,
            5,
            5,
            5,
            5,
            5,
            5,
            5,
            12
    };

    private final static int[] PALETTE_R4_G1 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            12
    };

    private final static int[] PALETTE_R4_G2 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7
    };

    private final static int[] PALETTE_R4_G3 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7
    };

    private final static int[] PALETTE_R4_G4 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8
    };

    private final static int[] PALETTE_R4_G5 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            8
    };

    private final static int[] PALETTE_R4_G6 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R4_G7 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R4_G8 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R4_G9 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R4_G10 = {
            3,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R4_G11 = {
            3,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    /**
     * Red 0x70 to 0x7f with green at 0xf0 or above. Blue below 0x50 gives 10, 0x50 to 0x6f gives
     * 7, and 0x70 or above gives 8.
     */
    private final static int[] PALETTE_R4_G12 = {
            10,
            10,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R5_G0 = {
            1,
            5,
            5,
            5,
            5,
            5,
            5,
            5,
            5,
            5,
            5,
            5,
            13
    };

    private final static int[] PALETTE_R5_G1 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            13
    };

    private final static int[] PALETTE_R5_G2 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7
    };

    private final static int[] PALETTE_R5_G3 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8
    };

    private final static int[] PALETTE_R5_G4 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            8
    };

    private final static int[] PALETTE_R5_G5 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R5_G6 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R5_G7 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R5_G8 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R5_G9 = {
            3,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R5_G10 = {
            3,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R5_G11 = {
            3,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    /**
     * First row in PALETTE_CUBE order that contains 11; every higher-green row of the lower red
     * planes starts with 10 instead. For example (0x88, 0xfa, 0x30) quantizes to (5, 12, 0) and
     * returns 11, blue 0x58 (level 2) returns 7, and blue 0x60 (level 3) returns 8.
     */
    private final static int[] PALETTE_R5_G12 = {
            11,
            11,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R6_G0 = {
            1,
            5,
            5,
            5,
            5,
            5,
            5,
            5,
            5,
            5,
            5,
            13,
            13
    };

    private final static int[] PALETTE_R6_G1 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            13,
            13
    };

    private final static int[] PALETTE_R6_G2 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8
    };

    private final static int[] PALETTE_R6_G3 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            8
    };

    private final static int[] PALETTE_R6_G4 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R6_G5 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R6_G6 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R6_G7 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R6_G8 = {
            3,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R6_G9 = {
            3,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R6_G10 = {
            3,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R6_G11 = {
            11,
            11,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R6_G12 = {
            11,
            11,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R7_G0 = {
            1,
            5,
            5,
            5,
            5,
            5,
            5,
            5,
            5,
            5,
            13,
            13,
            13
    };

    private final static int[] PALETTE_R7_G1 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            13,
            13,
            13
    };

    private final static int[] PALETTE_R7_G2 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            13
    };

    private final static int[] PALETTE_R7_G3 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R7_G4 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R7_G5 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R7_G6 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R7_G7 = {
            3,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R7_G8 = {
            3,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R7_G9 = {
            3,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R7_G10 = {
            11,
            11,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R7_G11 = {
            11,
            11,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    /**
     * First row in PALETTE_CUBE order that contains 15, and only its last entry does, so a colour
     * needs red 0xa0 to 0xaf, green and blue both at 0xf0 or above to reach 15 here. Blue below
     * 0x70 gives 11 and the middle levels give 8.
     */
    private final static int[] PALETTE_R7_G12 = {
            11,
            11,
            11,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            15
    };

    private final static int[] PALETTE_R8_G0 = {
            1,
            5,
            5,
            5,
            5,
            5,
            5,
            5,
            5,
            13,
            13,
            13,
            13
    };

    private final static int[] PALETTE_R8_G1 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            13,
            13,
            13,
            13
    };

    private final static int[] PALETTE_R8_G2 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            13,
            13
    };

    private final static int[] PALETTE_R8_G3 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R8_G4 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R8_G5 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R8_G6 = {
            3,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R8_G7 = {
            3,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R8_G8 = {
            3,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R8_G9 = {
            11,
            11,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R8_G10 = {
            11,
            11,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R8_G11 = {
            11,
            11,
            11,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            15
    };

    private final static int[] PALETTE_R8_G12 = {
            11,
            11,
            11,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            15,
            15
    };

    /**
     * Red 0xc0 to 0xcf with green below 0x40. For example (0xc8, 0x10, 0x60) quantizes to (9, 0,
     * 3) and returns 5, and blue 0x48 (level 1) returns 9.
     */
    private final static int[] PALETTE_R9_G0 = {
            9,
            9,
            5,
            5,
            5,
            5,
            5,
            5,
            13,
            13,
            13,
            13,
            13
    };

    private final static int[] PALETTE_R9_G1 = {
            9,
            9,
            7,
            7,
            7,
            7,
            7,
            7,
            13,
            13,
            13,
            13,
            13
    };

    private final static int[] PALETTE_R9_G2 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            13,
            13,
            13
    };

    private final static int[] PALETTE_R9_G3 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R9_G4 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R9_G5 = {
            3,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R9_G6 = {
            3,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R9_G7 = {
            3,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R9_G8 = {
            11,
            11,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R9_G9 = {
            11,
            11,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R9_G10 = {
            11,
            11,
            11,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            15
    };

    private final static int[] PALETTE_R9_G11 = {
            11,
            11,
            11,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            15,
            15
    };

    private final static int[] PALETTE_R9_G12 = {
            11,
            11,
            11,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            15,
            15,
            15
    };

    /**
     * Blue below 0x70 splits as 9 for levels 0 to 2 and 5 for levels 3 to 6, and 0xa0 or above
     * gives 13. For example (0xd4, 0x00, 0x70) quantizes to (10, 0, 4) and returns 5, while blue
     * 0xa0 returns 13.
     */
    private final static int[] PALETTE_R10_G0 = {
            9,
            9,
            9,
            5,
            5,
            5,
            5,
            13,
            13,
            13,
            13,
            13,
            13
    };

    private final static int[] PALETTE_R10_G1 = {
            9,
            9,
            9,
            7,
            7,
            7,
            7,
            13,
            13,
            13,
            13,
            13,
            13
    };

    private final static int[] PALETTE_R10_G2 = {
            9,
            9,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            13,
            13,
            13,
            13
    };

    private final static int[] PALETTE_R10_G3 = {
            3,
            7,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            13
    };

    private final static int[] PALETTE_R10_G4 = {
            3,
            7,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R10_G5 = {
            3,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R10_G6 = {
            3,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R10_G7 = {
            11,
            11,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R10_G8 = {
            11,
            11,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R10_G9 = {
            11,
            11,
            11,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            15
    };

    private final static int[] PALETTE_R10_G10 = {
            11,
            11,
            11,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            15,
            15
    };

    private final static int[] PALETTE_R10_G11 = {
            11,
            11,
            11,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            15,
            15,
            15
    };

    private final static int[] PALETTE_R10_G12 = {
            11,
            11,
            11,
            11,
            8,
            8,
            8,
            8,
            8,
            15,
            15,
            15,
            15
    };

    private final static int[] PALETTE_R11_G0 = {
            9,
            9,
            9,
            9,
            5,
            5,
            13,
            13,
            13,
            13,
            13,
            13,
            13
    };

    private final static int[] PALETTE_R11_G1 = {
            9,
            9,
            9,
            9,
            7,
            7,
            13,
            13,
            13,
            13,
            13,
            13,
            13
    };

    private final static int[] PALETTE_R11_G2 = {
            9,
            9,
            9,
            7,
            7,
            7,
            7,
            8,
            13,
            13,
            13,
            13,
            13
    };

    private final static int[] PALETTE_R11_G3 = {
            9,
            9,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            13,
            13
    };

    private final static int[] PALETTE_R11_G4 = {
            3,
            7,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R11_G5 = {
            3,
            7,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R11_G6 = {
            11,
            11,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R11_G7 = {
            11,
            11,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R11_G8 = {
            11,
            11,
            11,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            15
    };

    private final static int[] PALETTE_R11_G9 = {
            11,
            11,
            11,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            15,
            15
    };

    private final static int[] PALETTE_R11_G10 = {
            11,
            11,
            11,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            15,
            15,
            15
    };

    private final static int[] PALETTE_R11_G11 = {
            11,
            11,
            11,
            11,
            8,
            8,
            8,
            8,
            8,
            15,
            15,
            15,
            15
    };

    private final static int[] PALETTE_R11_G12 = {
            11,
            11,
            11,
            11,
            8,
            8,
            8,
            8,
            15,
            15,
            15,
            15,
            15
    };

    /**
     * Red at 0xf0 or above with green below 0x40. Blue below 0x80 gives 9 and any higher blue
     * gives 13. For example (0xff, 0x00, 0x80) returns 13.
     */
    private final static int[] PALETTE_R12_G0 = {
            9,
            9,
            9,
            9,
            9,
            13,
            13,
            13,
            13,
            13,
            13,
            13,
            13
    };

    /**
     * Same values as PALETTE_R12_G0, so for red at 0xf0 or above, every green below 0x50 gives the
     * same index for a given blue.
     */
    private final static int[] PALETTE_R12_G1 = {
            9,
            9,
            9,
            9,
            9,
            13,
            13,
            13,
            13,
            13,
            13,
            13,
            13
    };

    private final static int[] PALETTE_R12_G2 = {
            9,
            9,
            9,
            9,
            7,
            7,
            8,
            13,
            13,
            13,
            13,
            13,
            13
    };

    private final static int[] PALETTE_R12_G3 = {
            9,
            9,
            9,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            13,
            13,
            13
    };

    private final static int[] PALETTE_R12_G4 = {
            9,
            9,
            7,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R12_G5 = {
            11,
            11,
            7,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R12_G6 = {
            11,
            11,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8
    };

    private final static int[] PALETTE_R12_G7 = {
            11,
            11,
            11,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            15
    };

    private final static int[] PALETTE_R12_G8 = {
            11,
            11,
            11,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            15,
            15
    };

    private final static int[] PALETTE_R12_G9 = {
            11,
            11,
            11,
            8,
            8,
            8,
            8,
            8,
            8,
            8,
            15,
            15,
            15
    };

    private final static int[] PALETTE_R12_G10 = {
            11,
            11,
            11,
            11,
            8,
            8,
            8,
            8,
            8,
            15,
            15,
            15,
            15
    };

    private final static int[] PALETTE_R12_G11 = {
            11,
            11,
            11,
            11,
            8,
            8,
            8,
            8,
            15,
            15,
            15,
            15,
            15
    };

    /**
     * Row reached when red and green are both 0xf0 or above. Blue below 0x70 gives 11, 0x70 to
     * 0x9f gives 8, and 0xa0 or above gives 15. So toRgb(0xFFFFFF) returns 15, (0xf0, 0xf0, 0x70)
     * returns 8, and (0xff, 0xff, 0x6f) returns 11.
     */
    private final static int[] PALETTE_R12_G12 = {
            11,
            11,
            11,
            11,
            8,
            8,
            8,
            15,
            15,
            15,
            15,
            15,
            15
    };

    /**
     * Plane for red level 0 (red below 0x40); the position of each row within the plane is its
     * green level. Its first row is PALETTE_LEVEL_TABLE_ZERO, which is thus the row for red and
     * green both below 0x40, and toRgb(0) ends at its entry 0.
     */
    private final static int[][] PALETTE_PLANE_R0 = {
            PALETTE_LEVEL_TABLE_ZERO,
            PALETTE_R0_G1,
            PALETTE_R0_G2,
            PALETTE_R0_G3,
            PALETTE_R0_G4,
            PALETTE_R0_G5,
            PALETTE_R0_G6,
            PALETTE_R0_G7,
            PALETTE_R0_G8,
            PALETTE_R0_G9,
            PALETTE_R0_G10,
            PALETTE_R0_G11,
            PALETTE_R0_G12
    };

    /**
     * Plane for red 0x40 to 0x4f. lookupPaletteIndex indexes each plane directly by green level,
     * so the rows must stay in G0 to G12 order. Swapping two entries would return another row's
     * indices without any error.
     */
    private final static int[][] PALETTE_PLANE_R1 = {
            PALETTE_R1_G0,
            PALETTE_R1_G1,
            PALETTE_R1_G2,
            PALETTE_R1_G3,
            PALETTE_R1_G4,
            PALETTE_R1_G5,
            PALETTE_R1_G6,
            PALETTE_R1_G7,
            PALETTE_R1_G8,
            PALETTE_R1_G9,
            PALETTE_R1_G10,
            PALETTE_R1_G11,
            PALETTE_R1_G12
    };

    private final static int[][] PALETTE_PLANE_R2 = {
            PALETTE_R2_G0,
            PALETTE_R2_G1,
            PALETTE_R2_G2,
            PALETTE_R2_G3,
            PALETTE_R2_G4,
            PALETTE_R2_G5,
            PALETTE_R2_G6,
            PALETTE_R2_G7,
            PALETTE_R2_G8,
            PALETTE_R2_G9,
            PALETTE_R2_G10,
            PALETTE_R2_G11,
            PALETTE_R2_G12
    };

    private final static int[][] PALETTE_PLANE_R3 = {
            PALETTE_R3_G0,
            PALETTE_R3_G1,
            PALETTE_R3_G2,
            PALETTE_R3_G3,
            PALETTE_R3_G4,
            PALETTE_R3_G5,
            PALETTE_R3_G6,
            PALETTE_R3_G7,
            PALETTE_R3_G8,
            PALETTE_R3_G9,
            PALETTE_R3_G10,
            PALETTE_R3_G11,
            PALETTE_R3_G12
    };

    private final static int[][] PALETTE_PLANE_R4 = {
            PALETTE_R4_G0,
            PALETTE_R4_G1,
            PALETTE_R4_G2,
            PALETTE_R4_G3,
            PALETTE_R4_G4,
            PALETTE_R4_G5,
            PALETTE_R4_G6,
            PALETTE_R4_G7,
            PALETTE_R4_G8,
            PALETTE_R4_G9,
            PALETTE_R4_G10,
            PALETTE_R4_G11,
            PALETTE_R4_G12
    };

    private final static int[][] PALETTE_PLANE_R5 = {
            PALETTE_R5_G0,
            PALETTE_R5_G1,
            PALETTE_R5_G2,
            PALETTE_R5_G3,
            PALETTE_R5_G4,
            PALETTE_R5_G5,
            PALETTE_R5_G6,
            PALETTE_R5_G7,
            PALETTE_R5_G8,
            PALETTE_R5_G9,
            PALETTE_R5_G10,
            PALETTE_R5_G11,
            PALETTE_R5_G12
    };

    private final static int[][] PALETTE_PLANE_R6 = {
            PALETTE_R6_G0,
            PALETTE_R6_G1,
            PALETTE_R6_G2,
            PALETTE_R6_G3,
            PALETTE_R6_G4,
            PALETTE_R6_G5,
            PALETTE_R6_G6,
            PALETTE_R6_G7,
            PALETTE_R6_G8,
            PALETTE_R6_G9,
            PALETTE_R6_G10,
            PALETTE_R6_G11,
            PALETTE_R6_G12
    };

    private final static int[][] PALETTE_PLANE_R7 = {
            PALETTE_R7_G0,
            PALETTE_R7_G1,
            PALETTE_R7_G2,
            PALETTE_R7_G3,
            PALETTE_R7_G4,
            PALETTE_R7_G5,
            PALETTE_R7_G6,
            PALETTE_R7_G7,
            PALETTE_R7_G8,
            PALETTE_R7_G9,
            PALETTE_R7_G10,
            PALETTE_R7_G11,
            PALETTE_R7_G12
    };

    /**
     * Plane for red 0xb0 to 0xbf, reached as PALETTE_CUBE[8] when quantizeLevel returns 8 for the
     * red channel.
     */
    private final static int[][] PALETTE_PLANE_R8 = {
            PALETTE_R8_G0,
            PALETTE_R8_G1,
            PALETTE_R8_G2,
            PALETTE_R8_G3,
            PALETTE_R8_G4,
            PALETTE_R8_G5,
            PALETTE_R8_G6,
            PALETTE_R8_G7,
            PALETTE_R8_G8,
            PALETTE_R8_G9,
            PALETTE_R8_G10,
            PALETTE_R8_G11,
            PALETTE_R8_G12
    };

    private final static int[][] PALETTE_PLANE_R9 = {
            PALETTE_R9_G0,
            PALETTE_R9_G1,
            PALETTE_R9_G2,
            PALETTE_R9_G3,
            PALETTE_R9_G4,
            PALETTE_R9_G5,
            PALETTE_R9_G6,
            PALETTE_R9_G7,
            PALETTE_R9_G8,
            PALETTE_R9_G9,
            PALETTE_R9_G10,
            PALETTE_R9_G11,
            PALETTE_R9_G12
    };

    private final static int[][] PALETTE_PLANE_R10 = {
            PALETTE_R10_G0,
            PALETTE_R10_G1,
            PALETTE_R10_G2,
            PALETTE_R10_G3,
            PALETTE_R10_G4,
            PALETTE_R10_G5,
            PALETTE_R10_G6,
            PALETTE_R10_G7,
            PALETTE_R10_G8,
            PALETTE_R10_G9,
            PALETTE_R10_G10,
            PALETTE_R10_G11,
            PALETTE_R10_G12
    };

    private final static int[][] PALETTE_PLANE_R11 = {
            PALETTE_R11_G0,
            PALETTE_R11_G1,
            PALETTE_R11_G2,
            PALETTE_R11_G3,
            PALETTE_R11_G4,
            PALETTE_R11_G5,
            PALETTE_R11_G6,
            PALETTE_R11_G7,
            PALETTE_R11_G8,
            PALETTE_R11_G9,
            PALETTE_R11_G10,
            PALETTE_R11_G11,
            PALETTE_R11_G12
    };

    /**
     * Plane for red 0xf0 to 0xff, the last of the 13 planes. PALETTE_CUBE lists the planes in
     * red-level order, so this one must stay last to match quantizeLevel's top level.
     */
    private final static int[][] PALETTE_PLANE_R12 = {
            PALETTE_R12_G0,
            PALETTE_R12_G1,
            PALETTE_R12_G2,
            PALETTE_R12_G3,
            PALETTE_R12_G4,
            PALETTE_R12_G5,
            PALETTE_R12_G6,
            PALETTE_R12_G7,
            PALETTE_R12_G8,
            PALETTE_R12_G9,
            PALETTE_R12_G10,
            PALETTE_R12_G11,
            PALETTE_R12_G12
    };

    // Palette index by quantized red, green and blue level.
    private final static int[][][] PALETTE_CUBE = {
            PALETTE_PLANE_R0,
            PALETTE_PLANE_R1,
            PALETTE_PLANE_R2,
            PALETTE_PLANE_R3,
            PALETTE_PLANE_R4,
            PALETTE_PLANE_R5,
            PALETTE_PLANE_R6,
            PALETTE_PLANE_R7,
            PALETTE_PLANE_R8,
            PALETTE_PLANE_R9,
            PALETTE_PLANE_R10,
            PALETTE_PLANE_R11,
            PALETTE_PLANE_R12
    };

    /**
     * Lower bounds of the 13 channel levels. quantizeLevel scans them in order and relies on them
     * ascending. Level 0 spans 0x00 to 0x3f, and levels 1 to 11 each span 16 values, from
     * 0x40–0x4f up to 0xe0–0xef. Level 12 spans 0xf0 to 0xff. The array length fixes the highest
     * level, so it must equal every dimension of PALETTE_CUBE.
     */
    private final static int[] LEVEL_THRESHOLDS =
            { 0x00, 0x40, 0x50, 0x60, 0x70, 0x80, 0x90, 0xa0, 0xb0, 0xc0, 0xd0, 0xe0, 0xf0 };


    /**
     * Hands both arguments to RasterBitmap unchanged; the class declares only static fields, so
     * there is no further instance state to set up.
     */
    public Palette4BitBitmap(BitmapImage context, ImageRequest info) {
        super(context, info);
    }


    // Copies packed 4-bit rows; an odd width that does not reach the image edge keeps only the high nibble of the last byte.
    private void copyPackedRows(byte[] src, int x, int y, int w, int h) {
        // Backing byte array of the image's data buffer, read directly without a copy. The cast
        // throws ClassCastException if the buffer is not a DataBufferByte.
        byte[] sbuff = ((DataBufferByte)(getDataBuffer2())).getData();
        // Source row length in bytes, two pixels per byte rounded up, so a 9-pixel-wide image uses
        // 5 bytes per row and its last byte has a spare low half. The loop treats source rows as
        // exactly this far apart.
        int stride = (int)Math.ceil(getBufferedImage().getWidth() / 2.0f);
        // Bytes per copied row: w = 5 gives 3 and w = 4 gives 2.
        int len = (int)Math.ceil(w / 2.0f);
        // An odd w leaves the last copied byte only half covered by the region, which the loop
        // handles separately.
        boolean odd = w % 2 != 0;
        // True when x + w equals the image width. With an even x and an odd w, the image width is
        // then odd, so the last byte's low half is the row's spare half-byte rather than another
        // column, and the byte can be copied whole.
        boolean outside = x + w >= getBufferedImage().getWidth();
        // First source byte of the region. x / 2 is exact because readRows only calls this method
        // with an even x. Example: with stride 5, x = 2 and y = 3, the start is 1 + 15 = 16.
        int srcBase = x / 2 + y * stride;
        // The destination is filled from its first byte; earlier bytes of the buffer are never
        // used.
        int dstBase = 0;
        // Each iteration copies one region row, so h = 0 writes nothing.
        for (int i = 0; i < h; i++)
        {
            // When w is odd and the region stops short of the right edge, the last source byte
            // holds column x + w - 1 together with column x + w, which lies outside the region.
            // Example: x = 2, w = 5 gives len 3. Bytes holding columns 2 to 5 are copied whole,
            // and the byte holding columns 6 and 7 is masked.
            if (odd && !outside)
            {
                System.arraycopy(sbuff, srcBase, src, dstBase, len - 1);
                int sIdx = srcBase + len - 1;
                int dIdx = dstBase + len - 1;
                // The mask keeps the high half, which the code treats as column x + w - 1, and
                // writes zero in place of column x + w's value.
                src[dIdx] = (byte)(sbuff[sIdx] & 0xF0);
            }
            else
            {
                // With an even x and an even w, every byte holds two region columns, so all len
                // bytes are copied unchanged. The same copy covers an odd w at the image edge.
                System.arraycopy(sbuff, srcBase, src, dstBase, len);
            }
            // The source moves a whole image row ahead whatever the region width, keeping srcBase
            // on column x of the next row.
            srcBase += stride;
            // Each destination row is len bytes followed by rowPadding bytes of spacing, which this
            // loop never writes.
            dstBase += rowPadding + len;
        }
    }

    /**
     * Produces the pixels of the width-by-height region at (originX, originY). It either copies
     * packed bytes into rows or hands rows to createDecodedData and writes one raster sample per
     * tile callback.
     */
    @Override
    public void readRows(byte[] rows) {
        // Byte copying works only when x / 2 lands on a byte that starts with the region's first
        // column. For an odd originX such as 3, byte 1 also holds column 2, which lies outside the
        // region, and every destination byte would mix two source bytes. So odd origins take the
        // per-sample path below.
        if (originX % 2 == 0)
        {
            // The arguments are passed as x = originX, y = originY, w = width and h = height, in
            // that order.
            copyPackedRows(rows, originX, originY, width, height);
            return;
        }
        // Fetched once before the callback is built; it is final so the anonymous TileCallback can
        // capture it, and every tile reads from this same raster.
        final WritableRaster raster = getRaster2();
        // The callback receives both destination coordinates and raster coordinates, but only col
        // and row are used. Where each emitted byte lands is left to the PixelSink passed in.
        createDecodedData(rows).forEachTile(new TileCallback() {
            @Override
            public void onTile(int dstrow, int dstcol, int col, int row, PixelSink buff) {
                // Reads band 0 at (col, row). The sample is passed on as the palette index as it
                // is, without any toRgb lookup.
                int index = raster.getSample(col, row, 0);
                emitPixel(index, buff);
            }
        });
    }

    @Override
    public void emitPixel(int index, PixelSink buff) {
        // The cast keeps the low 8 bits, so an index of 0x1F3 would be written as 0xF3. readRows
        // calls this once per tile callback on its odd-origin path.
        buff.writeByte((byte)index);
    }

    /**
     * Reads the argument as a packed 0xRRGGBB colour and returns a palette index from the cube,
     * not an RGB value. Bits 24 to 31 are shifted away or masked off, so an alpha byte has no
     * effect: 0xFF000000 and 0 both return 0.
     */
    @Override
    public int toRgb(int index) {
        int color = index;
        int r = (color >> 16) & 0xff;
        int g = (color >> 8) & 0xff;
        int b = color & 0xff;
        // Each channel is 0 to 255 after masking, the range quantizeLevel handles. Example:
        // 0x408090 gives r = 0x40, g = 0x80, b = 0x90, which map to levels (1, 5, 6), and
        // PALETTE_R1_G5[6] is 7.
        return lookupPaletteIndex(r, g, b);
    }


    /**
     * Passes the caller's buffer, not a new one, to a NibbleBuffer together with this bitmap's
     * width and rowPadding.
     */
    @Override
    public PixelSink createBitmapData(byte[] buffer) {
       // The sink is built from this bitmap's width and rowPadding, so its row layout matches the
       // layout copyPackedRows writes.
       return new NibbleBuffer(width, rowPadding, buffer);
    }


    /**
     * Returns one less than the position of the first threshold greater than the value. Examples:
     * 0x3f gives 0, 0x40 gives 1, 0xef gives 11, and 0x85 gives 5 because the first larger
     * threshold, 0x90, is at position 6.
     */
    private int quantizeLevel(int value) {
        for (int i = 0; i < LEVEL_THRESHOLDS.length; i++)
        {
            // LEVEL_THRESHOLDS[0] is 0, so no value from 0 to 255 passes this test at i = 0, and
            // the returned level is never below 0 for the masked channels toRgb supplies.
            if (value < LEVEL_THRESHOLDS[i])
            {
                return i - 1;
            }
        }
        // Reached only when no threshold exceeds the value, that is for 0xf0 and above, which all
        // share the top level 12.
        return LEVEL_THRESHOLDS.length - 1;
    }


    /**
     * Red picks the plane, green the row and blue the entry. Each dimension of PALETTE_CUBE has 13
     * entries to match quantizeLevel's range of 0 to 12, so LEVEL_THRESHOLDS and the tables must
     * change together.
     */
    private int lookupPaletteIndex(int r, int g, int b) {
        r = quantizeLevel(r);
        g = quantizeLevel(g);
        b = quantizeLevel(b);
        // Example: (0xff, 0x00, 0x80) quantizes to (12, 0, 5), which selects PALETTE_R12_G0[5] and
        // returns 13.
        int index = PALETTE_CUBE[r][g][b];
        return index;
    }
}
