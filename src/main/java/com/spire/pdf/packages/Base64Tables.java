package com.spire.pdf.packages;

/**
 * The table {@link Base64Decoder} decodes with: for each ASCII code up to 'z', the 6-bit value of
 * that Base64 character (RFC 4648 alphabet), or -1 for a byte that is not one; and the alphabet's
 * bytes in order, the table {@link Base64Encoder2} encodes with.
 */
public final class Base64Tables {
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    public static final byte[] decodeTable;

    public static final byte[] encodeTable = ALPHABET.getBytes(java.nio.charset.StandardCharsets.US_ASCII);

    private Base64Tables() {
    }

    static {
        // 'z' is the highest code in the alphabet, so each alphabet character indexes the table
        // directly; a byte above 'z' lies outside it.
        decodeTable = new byte['z' + 1];
        for (int i = 0; i < decodeTable.length; i++) {
            decodeTable[i] = -1;
        }
        for (int i = 0; i < ALPHABET.length(); i++) {
            // For example, 'a' stands at index 26, so decodeTable['a'] is 26.
            decodeTable[ALPHABET.charAt(i)] = (byte) i;
        }
    }
}
