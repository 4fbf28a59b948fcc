package com.spire.pdf.packages;

/**
 * The arithmetic of the PNG row filters (PNG specification, 9.4): the Paeth predictor of a byte
 * from its left, upper and upper-left neighbours.
 */
public final class FilterMath {
    private FilterMath() {
    }

    /**
     * The neighbour nearest to left + above - upperLeft, preferring left, then above (the bytes
     * are taken unsigned).
     */
    public static byte paethPredictor(byte left, byte above, byte upperLeft) {
        int a = left & 0xFF;
        int b = above & 0xFF;
        int c = upperLeft & 0xFF;
        // Example: left 10, above 20 and upper-left 15 give p = 15 and distances 5, 5 and 0, so
        // the upper-left byte wins.
        int p = a + b - c;
        int pa = Math.abs(p - a);
        int pb = Math.abs(p - b);
        int pc = Math.abs(p - c);
        // On ties left is chosen before above, and above before upper-left. The masks make byte -1
        // count as 255.
        if (pa <= pb && pa <= pc) {
            return (byte) a;
        }
        if (pb <= pc) {
            return (byte) b;
        }
        return (byte) c;
    }

    /** The Paeth predictor, as the predictor encoder calls it. */
    public static byte predict(byte left, byte above, byte upperLeft) {
        return paethPredictor(left, above, upperLeft);
    }
}
