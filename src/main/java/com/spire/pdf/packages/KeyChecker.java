package com.spire.pdf.packages;

/**
 * DES keys: odd parity in each byte, and the weak and semi-weak keys (FIPS 74) that must not be
 * used.
 */
public final class KeyChecker {
    private static final int KEY_LENGTH = 8;

    private static final byte[][] WEAK_KEYS = {
        hex("0101010101010101"), hex("1f1f1f1f0e0e0e0e"), hex("e0e0e0e0f1f1f1f1"), hex("fefefefefefefefe"),
        hex("011f011f010e010e"), hex("1f011f010e010e01"), hex("01e001e001f101f1"), hex("e001e001f101f101"),
        hex("01fe01fe01fe01fe"), hex("fe01fe01fe01fe01"), hex("1fe01fe00ef10ef1"), hex("e01fe01ff10ef10e"),
        hex("1ffe1ffe0efe0efe"), hex("fe1ffe1ffe0efe0e"), hex("e0fee0fef1fef1fe"), hex("fee0fee0fef1fef1"),
    };

    private KeyChecker() {
    }

    /**
     * Two hex digits make one byte. "a5" gives 165, stored as -91. With odd-length text, the last
     * digit is dropped.
     */
    private static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /**
     * Sets the low bit of each byte so that the byte has an odd number of one bits.
     */
    public static void prepare(byte[] key) {
        for (int i = 0; i < key.length; i++) {
            int b = key[i];
            // Bit 0 of b >> k is bit k of the byte, so this XORs bits 1 to 7. The sign extension
            // of b does not reach bit 0.
            int parity = (b >> 1) ^ (b >> 2) ^ (b >> 3) ^ (b >> 4) ^ (b >> 5) ^ (b >> 6) ^ (b >> 7);
            // 0x00 becomes 0x01 and 0x03 becomes 0x02; each result has an odd number of one bits.
            key[i] = (byte) ((b & 0xfe) | ((parity ^ 1) & 1));
        }
    }

    /**
     * True when the eight bytes at the offset are a weak or semi-weak DES key.
     */
    public static boolean isWeak(byte[] key, int offset) {
        // At least eight bytes must remain after the offset.
        if (key.length - offset < KEY_LENGTH) {
            throw new IllegalArgumentException("key material too short.");
        }
        outer:
        for (byte[] weak : WEAK_KEYS) {
            for (int j = 0; j < KEY_LENGTH; j++) {
                if (key[offset + j] != weak[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }
}
