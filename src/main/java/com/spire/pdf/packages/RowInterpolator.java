/*
 * Doubles one plane of samples in both directions by weighted blending, then stores the enlarged
 * plane back in the slot at rowIndex. visit walks the output two rows at a time and gives
 * interpolateRow a main source row and the row above it. interpolateRow blends the two rows 3:1,
 * then blends neighbouring columns 3:1.
 */
package com.spire.pdf.packages;

/**
 * A ByteVisitor that upsamples one component by two in each direction,
 * row by row, with weighted interpolation.
 */
public class RowInterpolator implements ByteVisitor {
    private final int rowIndex;
    private final Band source;

    public RowInterpolator(Band band, int rowIndex) {
        source = band;
        this.rowIndex = rowIndex;
    }

    @Override
    public void visit(byte[][][] data) {
        // The width is also used as the row stride when interpolateRow indexes the source plane.
        int width = source.pitch * CodecConstants.SCALE_FACTOR * 2;
        int height = source.getHeight() * CodecConstants.SCALE_FACTOR * 2;
        byte[] out = new byte[width * height];
        byte[][] outData = new byte[][]{out};
        int y = 0;
        // The first pair of output rows has no source row above it, so source row 0 is blended
        // with itself.
        interpolateRow(data[0], y, y, width, outData, y);
        y++;
        out = outData[0];
        y++; // each call writes two output rows
        while (y < height) {
            outData[0] = out;
            // For output row y, the main source row is y/2 and its neighbour is the row above. For
            // example, y = 4 blends row 2 at weight 3 with row 1 at weight 1.
            interpolateRow(data[0], y / 2, y / 2 - 1, width, outData, y);
            y++;
            y++; // one for each of two output rows
            out = outData[0];
        }
        // Now write interpolated result back into source area.
        data[0][rowIndex] = out;
    }

    /**
     * Each column value is 3*main + neighbour, so its weights sum to 4. The column blend
     * multiplies this to 16, and >> 4 divides it back. For example, main 100 and neighbour 60 give
     * 360, and (4*360+8)>>4 = 90. The +8 and +7 offsets alternate so that rounding does not always
     * go up.
     */
    private void interpolateRow(byte[][] data, int sliceA, int sliceB, int width, byte[][] out, int outRowY) {
        int outX = 0;
        for (int outputRow = 0; outputRow < 2; outputRow++) {
            int sourceX = 0;
            int nearbyRowValue = 3 * (data[rowIndex][sliceA * width + sourceX] & 0xFF) +
                    (data[rowIndex][sliceB * width + sourceX] & 0xFF);
            int myRowValue = 3 * (data[rowIndex][sliceA * width + sourceX] & 0xFF) +
                    (data[rowIndex][sliceB * width + sourceX] & 0xFF);
            sourceX++;
            // First column
            out[0][outRowY * width + outX++] = (byte) ((4 * nearbyRowValue + 8) >> 4);
            out[0][outRowY * width + outX++] = (byte) ((3 * nearbyRowValue + myRowValue + 7) >> 4);
            int priorOneNearbyRowValue = nearbyRowValue;
            int priorOneMyRowValue = myRowValue;

            // Let n = pitch * SCALE_FACTOR. Interior columns write two samples each, so a row gets
            // 2 + 2(n-2) + 2 = 2n bytes, which is exactly width; this holds only when n is at
            // least 2.
            for (int x = 1; x < source.pitch * CodecConstants.SCALE_FACTOR - 1; x++) {
                myRowValue = 3 * (data[rowIndex][sliceA * width + sourceX] & 0xFF) +
                        (data[rowIndex][sliceB * width + sourceX] & 0xFF);
                sourceX++;

                out[0][outRowY * width + outX++] = (byte) ((3 * priorOneMyRowValue + priorOneNearbyRowValue + 8) >> 4);
                out[0][outRowY * width + outX++] = (byte) ((3 * priorOneMyRowValue + myRowValue + 7) >> 4);
                priorOneNearbyRowValue = priorOneMyRowValue;
                priorOneMyRowValue = myRowValue;
            }
            // Last column
            out[0][outRowY * width + outX++] = (byte) ((3 * priorOneMyRowValue + priorOneNearbyRowValue + 8) >> 4);
            out[0][outRowY * width + outX++] = (byte) ((4 * priorOneMyRowValue + 7) >> 4);
            outRowY++;
            outX = 0;
        }
    }
}
