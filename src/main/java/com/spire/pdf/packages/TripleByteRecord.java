package com.spire.pdf.packages;

/**
 * The bKGD chunk of a truecolour PNG: the background's red, green and blue samples, each
 * written as a 16-bit value, from a 0xRRGGBB colour.
 */
public class TripleByteRecord extends BackgroundChunk {
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public byte[] toBytes() {
        // The result is 10 bytes: the 4-byte chunk type, then three 2-byte samples. The length and
        // CRC are not included.
        byte[] result = new byte[10];
        BinaryCodec2.writeUnsignedInt(CHUNK_TYPE, result, 0);
        // Each 8-bit sample fills a 16-bit field. For example, 0x336699 gives 0x0033, 0x0066 and
        // 0x0099.
        BinaryCodec2.writeUnsignedShort(value >> 16 & 255, result, 4);
        BinaryCodec2.writeUnsignedShort(value >> 8 & 255, result, 6);
        BinaryCodec2.writeUnsignedShort(value & 255, result, 8);
        return result;
    }
}
