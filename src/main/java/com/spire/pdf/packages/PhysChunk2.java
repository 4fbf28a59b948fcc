package com.spire.pdf.packages;

/**
 * The pHYs chunk PdfImage3 writes: pixels per unit along x and y, and the unit (1 is the metre,
 * 0 leaves it unknown so that only the aspect ratio counts).
 */
public class PhysChunk2 extends BaseHeader {
    // 0x70485973, the characters "pHYs"
    private static final long CHUNK_TYPE = 1883789683L;

    private int pixelsPerUnitX;
    private int pixelsPerUnitY;
    private int unit;

    public void setPixelsPerUnitX(int value) {
        pixelsPerUnitX = value;
    }

    public void setPixelsPerUnitY(int value) {
        pixelsPerUnitY = value;
    }

    public void setUnit(int value) {
        unit = value;
    }

    @Override
    public byte[] toBytes() {
        // 13 bytes: the 4-byte type, two 4-byte counts and the unit byte; no length or CRC is
        // written here.
        byte[] result = new byte[13];
        BinaryCodec2.writeUnsignedInt(CHUNK_TYPE, result, 0);
        // The mask writes a negative int as its unsigned 32-bit pattern.
        BinaryCodec2.writeUnsignedInt(pixelsPerUnitX & 0xFFFFFFFFL, result, 4);
        BinaryCodec2.writeUnsignedInt(pixelsPerUnitY & 0xFFFFFFFFL, result, 8);
        result[12] = (byte) unit;
        return result;
    }
}
