/*
 * Converts a rectangle of pixels into one byte per pixel and writes them row by row into a
 * caller's buffer, using a row stride of width plus rowPadding. fillBuffer reads band 0 from the
 * inherited raster and keeps the low eight bits of each sample. packPixels takes packed RGB ints
 * and maps each one through an 11 by 11 by 11 lookup cube. Both paths share packRows; the RGB path
 * goes through mapRgbPixel, which splits the channels, and then lookupCube, which turns each
 * channel into a segment through findSegment and indexes the static cube. The origin, size,
 * padding and raster come from inherited state, and every instance shares the lookup tables.
 */
package com.spire.pdf.packages;

@Deprecated
public class RgbLookupConverter extends ColorConverterBase {

    /**
     * Hands both arguments straight to the base class and stores nothing of its own, so all
     * per-call geometry comes from the inherited originX, originY, width, height and rowPadding.
     */
    public RgbLookupConverter(BitmapImage colorModel, ImageRequest sourceRaster) {
        super(colorModel, sourceRaster);
    }

    /**
     * Takes its pixels from the raster, not from the caller: the band 0 samples of the width by
     * height rectangle at (originX, originY) are expected back in one row-major array with width
     * entries per row, which is the layout packRows reads.
     */
    @Override
    public void fillBuffer(byte[] buffer) {
        int[] samples = getRaster2().getSamples(originX, originY, width, height, 0, (int[]) null);
        // With false, the low eight bits of each sample become the output byte and no colour
        // lookup is done; a sample of 0x12C would be written as 0x2C.
        packRows(samples, buffer, false);
    }

    /**
     * Expects pixels in the same row-major layout as fillBuffer's samples, with at least width
     * times height entries, each a packed RGB int whose top byte is ignored; every pixel is
     * replaced by its cube entry.
     */
    @Override
    public void packPixels(int[] pixels, byte[] buffer) {
        packRows(pixels, buffer, true);
    }

    /**
     * Reads samples with a stride of exactly width but writes buffer with a stride of width plus
     * rowPadding, skipping the padding bytes without writing them, so they keep whatever buffer
     * already held. buffer needs at least (height - 1) * (width + rowPadding) + width bytes;
     * otherwise an ArrayIndexOutOfBoundsException stops the loop after earlier rows have already
     * been written. For width 3, height 2 and rowPadding 1, row 0 fills bytes 0..2, byte 3 is
     * skipped, and row 1 fills bytes 4..6.
     */
    private void packRows(int[] samples, byte[] buffer, boolean useColorModel) {
    int rowIndex = 0;
    int rowStart = 0;
    // A zero width or height writes nothing and leaves buffer untouched.
    for (int yOffset = 0; yOffset < this.height; yOffset++) {
        for (int xOffset = 0; xOffset < this.width; xOffset++) {
            int pixel = samples[rowStart + xOffset];
            // Both branches give 0..255, since the cube holds nothing above 254, so the narrowing
            // cast below keeps every bit; values above 127 only read back as negative Java bytes.
            int value = useColorModel ? mapRgbPixel(pixel) : pixel & 0xFF;
            buffer[rowIndex++] = (byte) value;
        }
        // Source rows are tightly packed, so the next row starts exactly width entries further on.
        rowStart += this.width;
        // Skips the padding at the end of each destination row; the cursor also moves past the
        // last row's padding, but nothing is written there.
        rowIndex += this.rowPadding;
    }
}

    /**
     * Shifts each channel down and masks it to 0..255, which drops alpha and any other high bits
     * and keeps findSegment from ever seeing a negative value; for 0x00FF8040, red is 255, green
     * 128 and blue 64.
     */
    private int mapRgbPixel(int pixel) {
        int red = pixel >> 16 & 0xFF;
        int green = pixel >> 8 & 0xFF;
        int blue = pixel >> 0 & 0xFF;
        return lookupCube(red, green, blue);
    }

    /**
     * Quantises each channel on its own and then indexes the cube by red, green and blue segment
     * in that order. Continuing 0x00FF8040: red 255 gives 10, green 128 gives 4 and blue 64 gives
     * 1, so the result is cubeTable[10][4][1], which is rampRow115[1], 239.
     */
    private int lookupCube(int red, int green, int blue) {
        int redSegment = findSegment(red);
        int greenSegment = findSegment(green);
        int blueSegment = findSegment(blue);
        return cubeTable[redSegment][greenSegment][blueSegment];
    }

    /**
     * Finds the first bound greater than the component and steps back one, which yields the index
     * of the last bound not above it. Because the first bound is 0 and callers pass 0..255, the
     * result is always 0..10. For example, 100 first falls below 112 at index 3 and yields 2, and
     * 128 is not below 128 but falls below 144 at index 5, so it yields 4. A negative component
     * would yield -1, which is not a valid cube index.
     */
    private int findSegment(int component) {
        for (int segment = 0; segment < segmentBounds.length; segment++) {
            if (component < segmentBounds[segment]) {
                return segment - 1;
            }
        }
        // No bound was greater, so the component is 224 or more and falls in the top segment, 10;
        // 255 ends up here.
        return segmentBounds.length - 1;
    }

    // Lower bound of each channel segment; the cube table below is indexed [red][green][blue] by segment.
    private static final int[] segmentBounds = new int[]{0, 32, 80, 112, 128, 144, 160, 176, 192, 208, 224};
    /**
     * Each rampRow array is one green row of a red grid and holds 11 entries indexed by blue
     * segment; rampRow001 is red segment 0, green segment 0, so black (0, 0, 0) maps to its first
     * entry, 0.
     */
    private static final int[] rampRow001 = new int[]{0, 41, 42, 4, 4, 43, 43, 44, 44, 44, 12};
    private static final int[] rampRow002 = new int[]{46, 47, 48, 48, 49, 49, 49, 50, 50, 50, 51};
    private static final int[] rampRow003 = new int[]{52, 53, 54, 54, 55, 55, 55, 56, 56, 56, 57};
    private static final int[] rampRow004 = new int[]{2, 53, 54, 6, 6, 55, 55, 56, 56, 56, 57};
    private static final int[] rampRow005 = new int[]{2, 59, 60, 6, 6, 61, 61, 62, 62, 62, 63};
    private static final int[] rampRow006 = new int[]{58, 59, 60, 60, 61, 61, 61, 62, 62, 62, 63};
    private static final int[] rampRow007 = new int[]{58, 59, 60, 60, 61, 61, 61, 62, 62, 62, 63};
    private static final int[] rampRow008 = new int[]{64, 65, 66, 66, 67, 67, 67, 68, 68, 68, 69};
    private static final int[] rampRow009 = new int[]{64, 65, 66, 66, 67, 67, 67, 68, 68, 68, 69};
    private static final int[] rampRow010 = new int[]{64, 65, 66, 66, 67, 67, 67, 68, 68, 68, 69};
    private static final int[] rampRow011 = new int[]{10, 71, 72, 72, 73, 73, 73, 74, 74, 74, 14};
    /**
     * Red segment 0, red 0..31; its eleven rows are green segments 0 through 10 in order, so every
     * grid must keep 11 rows of 11 entries to match the eleven bounds in segmentBounds.
     */
    private static final int[][] rampGrid001 = new int[][]{rampRow001, rampRow002, rampRow003, rampRow004, rampRow005, rampRow006, rampRow007, rampRow008, rampRow009, rampRow010, rampRow011};
    private static final int[] rampRow012 = new int[]{76, 77, 78, 78, 79, 79, 79, 80, 80, 80, 81};
    private static final int[] rampRow013 = new int[]{82, 83, 84, 84, 85, 85, 85, 86, 86, 86, 87};
    private static final int[] rampRow014 = new int[]{88, 89, 90, 90, 91, 91, 91, 92, 92, 92, 93};
    private static final int[] rampRow015 = new int[]{88, 89, 90, 90, 91, 91, 91, 92, 92, 92, 93};
    private static final int[] rampRow016 = new int[]{94, 95, 96, 96, 97, 97, 97, 98, 98, 98, 99};
    private static final int[] rampRow017 = new int[]{94, 95, 96, 96, 97, 97, 97, 98, 98, 98, 99};
    private static final int[] rampRow018 = new int[]{94, 95, 96, 96, 97, 97, 97, 98, 98, 98, 99};
    private static final int[] rampRow019 = new int[]{100, 101, 102, 102, 103, 103, 103, 104, 104, 104, 105};
    private static final int[] rampRow020 = new int[]{100, 101, 102, 102, 103, 103, 103, 104, 104, 104, 105};
    private static final int[] rampRow021 = new int[]{100, 101, 102, 102, 103, 103, 103, 104, 104, 104, 105};
    private static final int[] rampRow022 = new int[]{106, 107, 108, 108, 109, 109, 109, 110, 110, 110, 111};
    /**
     * Red segment 1, red 32..79, with rows ordered by green segment as in every grid.
     */
    private static final int[][] rampGrid002 = new int[][]{rampRow012, rampRow013, rampRow014, rampRow015, rampRow016, rampRow017, rampRow018, rampRow019, rampRow020, rampRow021, rampRow022};
    private static final int[] rampRow023 = new int[]{112, 113, 114, 114, 115, 115, 115, 116, 116, 116, 117};
    private static final int[] rampRow024 = new int[]{118, 119, 120, 120, 121, 121, 121, 122, 122, 122, 123};
    private static final int[] rampRow025 = new int[]{124, 125, 126, 126, 127, 127, 127, 128, 128, 128, 129};
    private static final int[] rampRow026 = new int[]{124, 125, 126, 126, 127, 127, 127, 128, 128, 128, 129};
    private static final int[] rampRow027 = new int[]{130, 131, 132, 132, 133, 133, 133, 134, 134, 134, 135};
    private static final int[] rampRow028 = new int[]{130, 131, 132, 132, 133, 133, 133, 134, 134, 134, 135};
    private static final int[] rampRow029 = new int[]{130, 131, 132, 132, 133, 133, 133, 134, 134, 134, 135};
    private static final int[] rampRow030 = new int[]{136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141};
    private static final int[] rampRow031 = new int[]{136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141};
    private static final int[] rampRow032 = new int[]{136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141};
    private static final int[] rampRow033 = new int[]{142, 143, 144, 144, 145, 145, 145, 146, 146, 146, 147};
    /**
     * Red segment 2, red 80..111.
     */
    private static final int[][] rampGrid003 = new int[][]{rampRow023, rampRow024, rampRow025, rampRow026, rampRow027, rampRow028, rampRow029, rampRow030, rampRow031, rampRow032, rampRow033};
    private static final int[] rampRow034 = new int[]{1, 113, 114, 5, 5, 115, 115, 116, 116, 116, 117};
    private static final int[] rampRow035 = new int[]{118, 119, 120, 120, 121, 121, 121, 122, 122, 122, 123};
    private static final int[] rampRow036 = new int[]{124, 125, 126, 126, 127, 127, 127, 128, 128, 128, 129};
    private static final int[] rampRow037 = new int[]{3, 125, 126, 7, 7, 127, 127, 128, 128, 128, 129};
    private static final int[] rampRow038 = new int[]{3, 131, 132, 7, 7, 133, 133, 134, 134, 134, 135};
    private static final int[] rampRow039 = new int[]{130, 131, 132, 132, 133, 133, 133, 134, 134, 134, 135};
    private static final int[] rampRow040 = new int[]{130, 131, 132, 132, 133, 133, 133, 134, 134, 134, 135};
    private static final int[] rampRow041 = new int[]{136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141};
    private static final int[] rampRow042 = new int[]{136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141};
    private static final int[] rampRow043 = new int[]{136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141};
    private static final int[] rampRow044 = new int[]{142, 143, 144, 144, 145, 145, 145, 146, 146, 146, 147};
    /**
     * Red segment 3, red 112..127.
     */
    private static final int[][] rampGrid004 = new int[][]{rampRow034, rampRow035, rampRow036, rampRow037, rampRow038, rampRow039, rampRow040, rampRow041, rampRow042, rampRow043, rampRow044};
    private static final int[] rampRow045 = new int[]{1, 149, 150, 5, 5, 151, 151, 152, 152, 152, 153};
    private static final int[] rampRow046 = new int[]{154, 155, 156, 156, 157, 157, 157, 158, 158, 158, 159};
    private static final int[] rampRow047 = new int[]{160, 161, 162, 162, 163, 163, 163, 164, 164, 164, 165};
    private static final int[] rampRow048 = new int[]{3, 161, 162, 7, 7, 163, 163, 164, 164, 164, 165};
    private static final int[] rampRow049 = new int[]{3, 167, 168, 7, 7, 169, 169, 170, 170, 170, 171};
    private static final int[] rampRow050 = new int[]{166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
    private static final int[] rampRow051 = new int[]{166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
    private static final int[] rampRow052 = new int[]{172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
    private static final int[] rampRow053 = new int[]{172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
    private static final int[] rampRow054 = new int[]{172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
    private static final int[] rampRow055 = new int[]{178, 179, 180, 180, 181, 181, 181, 182, 182, 182, 183};
    /**
     * Red segment 4, red 128..143.
     */
    private static final int[][] rampGrid005 = new int[][]{rampRow045, rampRow046, rampRow047, rampRow048, rampRow049, rampRow050, rampRow051, rampRow052, rampRow053, rampRow054, rampRow055};
    private static final int[] rampRow056 = new int[]{148, 149, 150, 150, 151, 151, 151, 152, 152, 152, 153};
    private static final int[] rampRow057 = new int[]{154, 155, 156, 156, 157, 157, 157, 158, 158, 158, 159};
    private static final int[] rampRow058 = new int[]{160, 161, 162, 162, 163, 163, 163, 164, 164, 164, 165};
    private static final int[] rampRow059 = new int[]{160, 161, 162, 162, 163, 163, 163, 164, 164, 164, 165};
    private static final int[] rampRow060 = new int[]{166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
    private static final int[] rampRow061 = new int[]{166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
    private static final int[] rampRow062 = new int[]{166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
    private static final int[] rampRow063 = new int[]{172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
    private static final int[] rampRow064 = new int[]{172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
    private static final int[] rampRow065 = new int[]{172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
    private static final int[] rampRow066 = new int[]{178, 179, 180, 180, 181, 181, 181, 182, 182, 182, 183};
    /**
     * Red segment 5, red 144..159.
     */
    private static final int[][] rampGrid006 = new int[][]{rampRow056, rampRow057, rampRow058, rampRow059, rampRow060, rampRow061, rampRow062, rampRow063, rampRow064, rampRow065, rampRow066};
    private static final int[] rampRow067 = new int[]{148, 149, 150, 150, 151, 151, 151, 152, 152, 152, 153};
    private static final int[] rampRow068 = new int[]{154, 155, 156, 156, 157, 157, 157, 158, 158, 158, 159};
    private static final int[] rampRow069 = new int[]{160, 161, 162, 162, 163, 163, 163, 164, 164, 164, 165};
    private static final int[] rampRow070 = new int[]{160, 161, 162, 162, 163, 163, 163, 164, 164, 164, 165};
    private static final int[] rampRow071 = new int[]{166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
    private static final int[] rampRow072 = new int[]{166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
    private static final int[] rampRow073 = new int[]{166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
    private static final int[] rampRow074 = new int[]{172, 173, 174, 174, 175, 175, 175, 8, 176, 176, 177};
    private static final int[] rampRow075 = new int[]{172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
    private static final int[] rampRow076 = new int[]{172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
    private static final int[] rampRow077 = new int[]{178, 179, 180, 180, 181, 181, 181, 182, 182, 182, 183};
    /**
     * Red segment 6, red 160..175.
     */
    private static final int[][] rampGrid007 = new int[][]{rampRow067, rampRow068, rampRow069, rampRow070, rampRow071, rampRow072, rampRow073, rampRow074, rampRow075, rampRow076, rampRow077};
    private static final int[] rampRow078 = new int[]{184, 185, 186, 186, 187, 187, 187, 188, 188, 188, 189};
    private static final int[] rampRow079 = new int[]{190, 191, 192, 192, 193, 193, 193, 194, 194, 194, 195};
    private static final int[] rampRow080 = new int[]{196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201};
    private static final int[] rampRow081 = new int[]{196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201};
    private static final int[] rampRow082 = new int[]{202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
    private static final int[] rampRow083 = new int[]{202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
    private static final int[] rampRow084 = new int[]{202, 203, 204, 204, 205, 205, 205, 8, 206, 206, 207};
    private static final int[] rampRow085 = new int[]{208, 209, 210, 210, 211, 211, 8, 8, 8, 212, 213};
    private static final int[] rampRow086 = new int[]{208, 209, 210, 210, 211, 211, 211, 8, 212, 212, 213};
    private static final int[] rampRow087 = new int[]{208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213};
    private static final int[] rampRow088 = new int[]{214, 215, 216, 216, 217, 217, 217, 218, 218, 218, 219};
    /**
     * Red segment 7, red 176..191.
     */
    private static final int[][] rampGrid008 = new int[][]{rampRow078, rampRow079, rampRow080, rampRow081, rampRow082, rampRow083, rampRow084, rampRow085, rampRow086, rampRow087, rampRow088};
    private static final int[] rampRow089 = new int[]{184, 185, 186, 186, 187, 187, 187, 188, 188, 188, 189};
    private static final int[] rampRow090 = new int[]{190, 191, 192, 192, 193, 193, 193, 194, 194, 194, 195};
    private static final int[] rampRow091 = new int[]{196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201};
    private static final int[] rampRow092 = new int[]{196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201};
    private static final int[] rampRow093 = new int[]{202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
    private static final int[] rampRow094 = new int[]{202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
    private static final int[] rampRow095 = new int[]{202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
    private static final int[] rampRow096 = new int[]{208, 209, 210, 210, 211, 211, 211, 8, 212, 212, 213};
    private static final int[] rampRow097 = new int[]{208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213};
    private static final int[] rampRow098 = new int[]{208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213};
    private static final int[] rampRow099 = new int[]{214, 215, 216, 216, 217, 217, 217, 218, 218, 218, 219};
    /**
     * Red segment 8, red 192..207.
     */
    private static final int[][] rampGrid009 = new int[][]{rampRow089, rampRow090, rampRow091, rampRow092, rampRow093, rampRow094, rampRow095, rampRow096, rampRow097, rampRow098, rampRow099};
    private static final int[] rampRow100 = new int[]{184, 185, 186, 186, 187, 187, 187, 188, 188, 188, 189};
    private static final int[] rampRow101 = new int[]{190, 191, 192, 192, 193, 193, 193, 194, 194, 194, 195};
    private static final int[] rampRow102 = new int[]{196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201};
    private static final int[] rampRow103 = new int[]{196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201};
    private static final int[] rampRow104 = new int[]{202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
    private static final int[] rampRow105 = new int[]{202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
    private static final int[] rampRow106 = new int[]{202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
    private static final int[] rampRow107 = new int[]{208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213};
    private static final int[] rampRow108 = new int[]{208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213};
    private static final int[] rampRow109 = new int[]{208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213};
    private static final int[] rampRow110 = new int[]{214, 215, 216, 216, 217, 217, 217, 218, 218, 218, 219};
    /**
     * Red segment 9, red 208..223.
     */
    private static final int[][] rampGrid010 = new int[][]{rampRow100, rampRow101, rampRow102, rampRow103, rampRow104, rampRow105, rampRow106, rampRow107, rampRow108, rampRow109, rampRow110};
    private static final int[] rampRow111 = new int[]{9, 221, 222, 222, 223, 223, 223, 224, 224, 224, 13};
    private static final int[] rampRow112 = new int[]{226, 227, 228, 228, 229, 229, 229, 230, 230, 230, 231};
    private static final int[] rampRow113 = new int[]{232, 233, 234, 234, 235, 235, 235, 236, 236, 236, 237};
    private static final int[] rampRow114 = new int[]{232, 233, 234, 234, 235, 235, 235, 236, 236, 236, 237};
    private static final int[] rampRow115 = new int[]{238, 239, 240, 240, 241, 241, 241, 242, 242, 242, 243};
    private static final int[] rampRow116 = new int[]{238, 239, 240, 240, 241, 241, 241, 242, 242, 242, 243};
    private static final int[] rampRow117 = new int[]{238, 239, 240, 240, 241, 241, 241, 242, 242, 242, 243};
    private static final int[] rampRow118 = new int[]{244, 245, 246, 246, 247, 247, 247, 248, 248, 248, 249};
    private static final int[] rampRow119 = new int[]{244, 245, 246, 246, 247, 247, 247, 248, 248, 248, 249};
    private static final int[] rampRow120 = new int[]{244, 245, 246, 246, 247, 247, 247, 248, 248, 248, 249};
    private static final int[] rampRow121 = new int[]{11, 251, 252, 252, 253, 253, 253, 254, 254, 254, 15};
    /**
     * Red segment 10, red 224..255; pure red 0x00FF0000 lands on rampRow111[0], 9, and white
     * 0x00FFFFFF lands on rampRow121[10], 15.
     */
    private static final int[][] rampGrid011 = new int[][]{rampRow111, rampRow112, rampRow113, rampRow114, rampRow115, rampRow116, rampRow117, rampRow118, rampRow119, rampRow120, rampRow121};
    /**
     * The outer index is the red segment, and findSegment's 0..10 results index all three levels
     * directly. Many rows repeat the same values but are still separate arrays; each grid slot
     * refers to the same array object as its rampRow field.
     */
    private static final int[][][] cubeTable = new int[][][]{rampGrid001, rampGrid002, rampGrid003, rampGrid004, rampGrid005, rampGrid006, rampGrid007, rampGrid008, rampGrid009, rampGrid010, rampGrid011};
}
