package com.spire.pdf.packages;

/**
 * Names a key container after a certificate's hash: the hash in upper-case hexadecimal.
 */
public final class AlgorithmDecoder {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private AlgorithmDecoder() {
    }

    /**
     * A null hash gives null; each byte gives two digits, high half first.
     */
    public static String decodeAlgorithm(byte[] hash) {
        if (hash == null) {
            return null;
        }
        char[] text = new char[hash.length * 2];
        for (int i = 0; i < hash.length; i++) {
            // The mask drops the sign bits Java keeps for negative bytes: 0xA5 gives "A5".
            text[2 * i] = DIGITS[(hash[i] >> 4) & 0xF];
            text[2 * i + 1] = DIGITS[hash[i] & 0xF];
        }
        return new String(text);
    }
}
