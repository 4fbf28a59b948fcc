package com.spire.pdf.packages;

/**
 * Hidden-string holder. Stand-in: every member returns the empty string; the hidden strings are
 * not decoded. Its callers also name TIFF helpers by it (buildTable, buildTables, updateChecksum):
 * of those only updateChecksum, the bit reversal of FillOrder 2 that ChunkedOutput asks for, is
 * written here.
 */
public class FilterFactory3 {
    public static String getKeyword(String value) {
        return "";
    }

    public static String getSuffix(String value) {
        return "";
    }

    public static String normalizeName(String value) {
        return "";
    }

    public static String wrapText(String value) {
        return "";
    }

    /** Reverses the order of the bits in each of count bytes from offset (TIFF FillOrder 2: the lowest bit first). */
    public static void updateChecksum(byte[] data, int offset, int count) {
        // offset + count must not pass the end of the array.
        for (int i = offset; i < offset + count; i++) {
            // For example, 0x01 becomes 0x80 and 0xB0 becomes 0x0D. The mask keeps a negative
            // byte's sign bits out of the reversal.
            data[i] = (byte) (Integer.reverse(data[i] & 0xFF) >>> 24);
        }
    }
}
