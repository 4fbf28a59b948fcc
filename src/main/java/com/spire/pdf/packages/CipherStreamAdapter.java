package com.spire.pdf.packages;

/**
 * A {@link BufferedTransform} as a stream reads through it: each piece gives the output it completes,
 * an empty array when none, and the end gives the rest.
 */
public class CipherStreamAdapter {
    private static final byte[] NONE = new byte[0];
    private final BufferedTransform cipher;

    public CipherStreamAdapter(BufferedTransform cipher) {
        this.cipher = cipher;
    }

    public byte[] update(byte[] input, int offset, int length) {
        byte[] output = cipher.transform(input, offset, length);
        // A null from the transform becomes an empty array, so readers never see null.
        return output != null ? output : NONE;
    }

    public byte[] doFinal() {
        byte[] output = cipher.finish();
        return output != null ? output : NONE;
    }
}
