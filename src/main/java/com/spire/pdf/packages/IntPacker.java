package com.spire.pdf.packages;

/**
 * Packs int arrays into bytes.
 */
public final class IntPacker
{
    private IntPacker() {
    }

    /** Four bytes an int, most significant first. */
    public static byte[] toByteArray(final int[] array) {
        // Four bytes per int; an empty array gives an empty result.
        final byte[] bytes = new byte[array.length * 4];
        for (int i = 0; i < array.length; ++i) {
            // Unsigned shifts, high byte first: 0x01020304 gives 01 02 03 04.
            bytes[4 * i] = (byte) (array[i] >>> 24);
            bytes[4 * i + 1] = (byte) (array[i] >>> 16);
            bytes[4 * i + 2] = (byte) (array[i] >>> 8);
            bytes[4 * i + 3] = (byte) array[i];
        }
        return bytes;
    }
}
