/*
 * Decodes a JBIG2 halftone region segment into a region bitmap. readHeader reads the region info,
 * flags and grid geometry, then takes its patterns from the pattern dictionary among the referred
 * segments. It decodes one gray value per grid cell plane by plane into values, then draws each
 * cell's pattern onto the region. The finished region goes to storeRegion with the immediate flag
 * given at construction.
 */
package com.spire.pdf.packages;

/**
 * Halftone region segment (T.88 7.4.5, 6.6): a grid of gray values, each drawing a pattern of
 * the pattern dictionary it refers to.
 */
public class HalftoneRegionSegment extends SegmentBase {
    private boolean immediate;

    public HalftoneRegionSegment(LocalizedMessages reader, boolean immediate) {
        super(reader);
        this.immediate = immediate;
    }

    @Override
    public void readHeader() {
        readRegionInfo();
        // Flag bits: bit 0 MMR, bits 1-2 template, bit 3 skip, bits 4-6 combination operator, bit
        // 7 default pixel; for example 0x25 gives MMR on, template 2, skip off, operator 2 and
        // default pixel 0.
        int flags = reader.readByte();
        boolean useMMR = (flags & 1) != 0;
        int template = (flags >> 1) & 3;
        boolean enableSkip = (flags & 8) != 0;
        int combinationOperator = (flags >> 4) & 7;
        int defaultPixel = (flags >> 7) & 1;
        int gridWidth = readInt32();
        int gridHeight = readInt32();
        int gridX = readInt32();
        int gridY = readInt32();
        int vectorX = readInt16();
        int vectorY = readInt16();

        ResolutionLevel dictionary = null;
        // If several referred segments are pattern dictionaries, the last one found is used.
        for (SegmentBase segment : getReferredSegments()) {
            if (segment instanceof ResolutionLevel) {
                dictionary = (ResolutionLevel) segment;
            }
        }
        if (dictionary == null) {
            throw new IllegalStateException("Halftone region without a pattern dictionary");
        }
        Bitmap[] patterns = dictionary.getBlocks();
        int patternCount = dictionary.getLevelCount();
        // The pattern size is taken from the first pattern and is used for the skip test below.
        int patternWidth = patterns[0].getWidth();
        int patternHeight = patterns[0].getHeight();

        Bitmap region = createBitmap(regionWidth, regionHeight);
        region.fill(defaultPixel);

        Bitmap skip = null;
        // Cells whose pattern would lie wholly outside the region are marked in skip, and the
        // plane decoder passes over them.
        if (enableSkip) {
            skip = createBitmap(gridWidth, gridHeight);
            for (int m = 0; m < gridHeight; m++) {
                for (int n = 0; n < gridWidth; n++) {
                    // Grid positions and vectors are in 1/256 pixel; the arithmetic shift floors,
                    // so gridX 512, vectorX 256 at n=1, m=0 gives x = 3.
                    int x = (gridX + m * vectorY + n * vectorX) >> 8;
                    int y = (gridY + m * vectorX - n * vectorY) >> 8;
                    if (x + patternWidth <= 0 || x >= regionWidth || y + patternHeight <= 0 || y >= regionHeight) {
                        skip.setPixel(n, m, 1);
                    }
                }
            }
        }

        // The smallest bit count whose range covers patternCount, so 5 patterns need 3 bits. A
        // single pattern needs 0 bits, no plane is decoded, and every cell draws pattern 0.
        int bitsPerValue = 0;
        while ((1 << bitsPerValue) < patternCount) {
            bitsPerValue++;
        }

        // Gray-scale image decoding (T.88 C.5): bit planes from the highest, Gray coded.
        short[] atX = new short[4];
        short[] atY = new short[4];
        // These are the adaptive template pixels. The first is at x 3 for templates 0 and 1 and at
        // x 2 otherwise, and only template 0 sets the other three.
        atX[0] = (short) (template <= 1 ? 3 : 2);
        atY[0] = -1;
        if (template == 0) {
            atX[1] = -3;
            atY[1] = -1;
            atX[2] = 2;
            atY[2] = -2;
            atX[3] = -2;
            atY[3] = -2;
        }
        // The arithmetic decoder's statistics are reset once before the first plane, and all
        // planes share them after that; MMR decoding does not use them.
        if (!useMMR) {
            arithDecoder.updateHistoryStats(template, null);
            arithDecoder.initDecoder();
        }
        int[][] values = new int[gridHeight][gridWidth];
        Bitmap previous = null;
        for (int plane = bitsPerValue - 1; plane >= 0; plane--) {
            Bitmap bits = createBitmap(gridWidth, gridHeight);
            bits.fill(0);
            bits.decode(useMMR, template, false, enableSkip, skip, atX, atY, -1);
            if (previous != null) {
                // Combination operator 2, which is XOR in T.88's numbering, undoes the Gray code
                // against the plane decoded before it, which has already been decoded.
                bits.combine(previous, 0, 0, 2);
            }
            for (int m = 0; m < gridHeight; m++) {
                for (int n = 0; n < gridWidth; n++) {
                    // Planes come from the highest bit down, so each decoded bit lands at its own
                    // weight.
                    values[m][n] |= bits.getPixel(n, m) << plane;
                }
            }
            previous = bits;
        }

        // Rendering the grid (T.88 6.6.5.2).
        for (int m = 0; m < gridHeight; m++) {
            for (int n = 0; n < gridWidth; n++) {
                int x = (gridX + m * vectorY + n * vectorX) >> 8;
                int y = (gridY + m * vectorX - n * vectorY) >> 8;
                // Gray values above the last pattern index are clamped to the last pattern.
                int value = Math.min(values[m][n], patternCount - 1);
                region.combine(patterns[value], x, y, combinationOperator);
            }
        }
        storeRegion(region, immediate);
    }
}
