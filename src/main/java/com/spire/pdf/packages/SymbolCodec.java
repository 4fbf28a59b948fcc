package com.spire.pdf.packages;

/**
 * Type 1 font decryption (Type 1 font format, 7.1): each cipher byte c gives the plain byte
 * c ^ (r >> 8), then r = (c + r) * 52845 + 22719. The key is one of {@link DecodeTable}.
 */
public class SymbolCodec {

    private static final int C1 = 52845;
    private static final int C2 = 22719;

    private int r;

    public SymbolCodec(int key) {
        // Only the low 16 bits of the key are used.
        this.r = key & 0xFFFF;
    }

    /** Decrypts the next byte. */
    public byte decrypt(byte cipher) {
        int c = cipher & 0xFF;
        int plain = c ^ (this.r >> 8);
        // The cipher byte, not the plain byte, feeds the next r, and the mask keeps r within 16
        // bits.
        this.r = ((c + this.r) * C1 + C2) & 0xFFFF;
        return (byte) plain;
    }
}
