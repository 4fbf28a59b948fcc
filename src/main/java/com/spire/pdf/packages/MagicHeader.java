/*
 * Header whose bytes are a fixed 32-bit value. Each toBytes call writes it as an unsigned integer
 * into a new four-byte buffer.
 */
package com.spire.pdf.packages;

public class MagicHeader extends BaseHeader
{
    // 0x49454E44, the characters "IEND"
    private static final long MAGIC_VALUE = 1229278788L;

    public MagicHeader() {
        super();
    }

    @Override
    public byte[] toBytes() {
        final byte[] buffer = new byte[4];
        BinaryCodec2.writeUnsignedInt(MAGIC_VALUE, buffer, 0);
        return buffer;
    }
}
