package com.spire.pdf.packages;

/**
 * The eight-byte signature every PNG file starts with.
 */
public final class AttributeRecord27 {
    private static final byte[] SIGNATURE = { (byte) 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A };

    private AttributeRecord27() {
    }

    public static byte[] getHeaderBytes() {
        // Returns a copy, so callers cannot alter the shared signature.
        return SIGNATURE.clone();
    }
}
