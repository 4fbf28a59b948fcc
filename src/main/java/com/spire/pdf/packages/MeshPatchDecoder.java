package com.spire.pdf.packages;

/**
 * Reads the patches of a patch mesh shading stream (shading types 6 and 7): each patch starts at
 * a byte boundary with its edge flag; flag 0 gives all twelve boundary points, flags 1, 2 and 3
 * give eight and take the other four from the edge of the previous patch that the flag names.
 * Points are read as pairs of unsigned numbers of the given bit width. The colours that follow
 * the points are not read, as the decoder is given no colour component sizes.
 */
public class MeshPatchDecoder {
    private final BigEndianReader reader;
    private final int bitsPerFlag;
    private final int bitsPerCoordinate;
    private int bitBuffer;
    private int bitCount;
    private boolean ended;

    public MeshPatchDecoder(BigEndianReader reader, int bitsPerFlag, int bitsPerCoordinate) {
        this.reader = reader;
        this.bitsPerFlag = bitsPerFlag;
        this.bitsPerCoordinate = bitsPerCoordinate;
    }

    /** The next patch's edge flag; 255 once the stream has no more patches. */
    public byte readMode() {
        // Dropping the buffered bits makes each patch start on a byte boundary.
        bitCount = 0;
        long flag = readBits(bitsPerFlag);
        if (ended) {
            // End of data anywhere within the flag gives 255.
            return (byte) 0xFF;
        }
        // A flag wider than eight bits is clamped to 255.
        return (byte) Math.min(flag, 0xFF);
    }

    /** A patch with all twelve points given. */
    public DecodeState readInitial() {
        FloatPoint[] points = new FloatPoint[12];
        readPoints(points, 0);
        return new DecodeState(points);
    }

    /** A patch whose first four points are the previous patch's points 3 to 6 (flag 1). */
    public DecodeState applyRow(DecodeState previous) {
        return readShared(previous, 3, 4, 5, 6);
    }

    /** A patch whose first four points are the previous patch's points 6 to 9 (flag 2). */
    public DecodeState applyColumn(DecodeState previous) {
        return readShared(previous, 6, 7, 8, 9);
    }

    /** A patch whose first four points are the previous patch's points 9, 10, 11 and 0 (flag 3). */
    public DecodeState applyPixel(DecodeState previous) {
        return readShared(previous, 9, 10, 11, 0);
    }

    private DecodeState readShared(DecodeState previous, int a, int b, int c, int d) {
        FloatPoint[] last = previous.getPoints();
        FloatPoint[] points = new FloatPoint[12];
        // The shared points are the previous patch's own objects, not copies.
        points[0] = last[a];
        points[1] = last[b];
        points[2] = last[c];
        points[3] = last[d];
        readPoints(points, 4);
        return new DecodeState(points);
    }

    private void readPoints(FloatPoint[] points, int from) {
        for (int i = from; i < points.length; i++) {
            // Coordinates are the raw unsigned integers: with 8 bits each they run from 0 to 255.
            float x = readBits(bitsPerCoordinate);
            float y = readBits(bitsPerCoordinate);
            points[i] = new FloatPoint(x, y);
        }
    }

    /**
     * Reads the most significant bit first: after the byte 0xA5, reading 4 bits then 4 gives 10
     * and 5. At end of data it sets ended and returns the bits read so far.
     */
    private long readBits(int count) {
        long value = 0;
        for (int i = 0; i < count; i++) {
            if (bitCount == 0) {
                int next = reader.getSource().read();
                if (next < 0) {
                    ended = true;
                    return value;
                }
                bitBuffer = next;
                bitCount = 8;
            }
            bitCount--;
            value = (value << 1) | ((bitBuffer >> bitCount) & 1);
        }
        return value;
    }
}
