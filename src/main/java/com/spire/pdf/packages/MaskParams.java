package com.spire.pdf.packages;

/**
 * The parameters of a counter-mode key derivation (NIST SP 800-108): the derivation key, the
 * fixed input written before the counter and after it, and the counter's size in bits.
 */
public class MaskParams implements CipherParameters {
    private final byte[] key;
    private final byte[] label;
    private final byte[] seed;
    private final int bitLength;

    public MaskParams(byte[] key, byte[] label, byte[] seed, int bitLength) {
        // Only the key must be given; a null label or seed is taken as empty.
        if (key == null) {
            throw new IllegalArgumentException("key");
        }
        // The counter is whole bytes, one to four.
        if (bitLength != 8 && bitLength != 16 && bitLength != 24 && bitLength != 32) {
            throw new IllegalArgumentException("Length of counter should be 8, 16, 24 or 32");
        }
        // Arrays are copied in and out, so callers cannot change the stored values.
        this.key = key.clone();
        this.label = label == null ? new byte[0] : label.clone();
        this.seed = seed == null ? new byte[0] : seed.clone();
        this.bitLength = bitLength;
    }

    public byte[] getKey() {
        return key.clone();
    }

    /** The fixed input before the counter. */
    public byte[] getLabel() {
        return label.clone();
    }

    /** The fixed input after the counter. */
    public byte[] getSeed() {
        return seed.clone();
    }

    public int getBitLength() {
        return bitLength;
    }
}
