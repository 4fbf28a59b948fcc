package com.spire.pdf.packages;

/**
 * Helpers of the SP 800-90 random bit generators: the hash derivation function, the security
 * strength a digest supports and the input length check.
 */
public final class ArrayUtil2 {
    private ArrayUtil2() {
    }

    /**
     * The highest security strength, in bits, the digest supports in a generator (SP 800-57):
     * 128 for a 160-bit digest, 192 for a 224-bit one, 256 for longer ones.
     */
    public static int digestSize(Digest d) {
        // Example: a 20-byte digest is 160 bits and gives 128; a 28-byte one gives 192.
        int bits = d.getDigestSize() * 8;
        if (bits >= 256) {
            return 256;
        }
        if (bits >= 224) {
            return 192;
        }
        return 128;
    }

    /**
     * The highest security strength, in bits, the MAC supports in a generator, by its output
     * size as for digests.
     */
    public static int digestSize(MacEngine m) {
        int bits = m.available() * 8;
        if (bits >= 256) {
            return 256;
        }
        if (bits >= 224) {
            return 192;
        }
        return 128;
    }

    /**
     * The hash derivation function Hash_df of SP 800-90A, 10.4.1: seedLength bits derived from
     * the seed material.
     */
    public static byte[] deriveState(Digest digest, byte[] seedMaterial, int seedLength) {
        byte[] temp = new byte[(seedLength + 7) / 8];

        // Rounds run len + 1 times. Example: 440 bits is 55 bytes; a 32-byte digest gives len 1,
        // so the two rounds copy 32 and 23 bytes. When the length is an exact multiple, the last
        // round copies nothing.
        int len = temp.length / digest.getDigestSize();
        int counter = 1;

        byte[] dig = new byte[digest.getDigestSize()];

        for (int i = 0; i <= len; i++) {
            // Each round hashes a one-byte counter starting at 1, then seedLength as four
            // big-endian bytes, then the seed material.
            digest.update((byte) counter);

            digest.update((byte) (seedLength >> 24));
            digest.update((byte) (seedLength >> 16));
            digest.update((byte) (seedLength >> 8));
            digest.update((byte) seedLength);

            digest.update(seedMaterial, 0, seedMaterial.length);

            digest.doFinal(dig, 0);

            int bytesToCopy = ((temp.length - i * dig.length) > dig.length)
                ? dig.length
                : (temp.length - i * dig.length);
            System.arraycopy(dig, 0, temp, i * dig.length, bytesToCopy);

            counter++;
        }

        // shift left to drop the excess bits
        if (seedLength % 8 != 0) {
            // Every byte moves right by shift and takes the low bits of the previous byte on top.
            // Example: 12 bits fills 2 bytes with shift 4.
            int shift = 8 - (seedLength % 8);
            int carry = 0;

            for (int i = 0; i != temp.length; i++) {
                int b = temp[i] & 0xff;
                temp[i] = (byte) ((b >>> shift) | (carry << (8 - shift)));
                carry = b;
            }
        }

        return temp;
    }

    // True when the input is longer than maxBytes.
    public static boolean isLongerThan(byte[] bytes, int maxBytes) {
        // A null input counts as not longer.
        return bytes != null && bytes.length > maxBytes;
    }
}
