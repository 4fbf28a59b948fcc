/*
 * Big-endian helpers that pack short elements, each taken as one byte, into ints, and that shift a
 * value left for direction 0 or right otherwise, then mask it to 32 or 8 bits.
 */
package com.spire.pdf.packages;

public class BitUtils {
    public static final int DIRECTION_RIGHT = 1;
    public static final int DIRECTION_LEFT = 0;

    public int readInt16(short[] data) {
        return data[0] << 8 | data[1];
    }

    public long shiftLongMasked(long value, int amount, int direction) {
        if (direction == 0) {
            value <<= amount;
        } else {
            value >>= amount;
        }

        // Example: 0x100000001 shifted left by 4 gives 0x1000000010, which the mask cuts to 0x10.
        long mask = 4294967295L;
        return value & mask;
    }

    public int shiftByteMasked(int value, int amount, int direction) {
        if (direction == 0) {
            value <<= amount;
        } else {
            value >>= amount;
        }

        int mask = 255;
        return value & mask;
    }

    public int readInt32(short[] data) {
        return data[0] << 24 | data[1] << 16 | data[2] << 8 | data[3];
    }
}
