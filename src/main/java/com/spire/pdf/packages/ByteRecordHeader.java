/*
 * Serializes a six-byte record header: a fixed unsigned 32-bit value at offset 0, then the
 * settable sequence number as an unsigned 16-bit value at offset 4.
 */
package com.spire.pdf.packages;

public class ByteRecordHeader extends BackgroundChunk {
    @Override
    public byte[] toBytes() {
        byte[] result = new byte[6];
        int index = 0;
        BinaryCodec2.writeUnsignedInt(1649100612L, result, index);
        index += 4;
        BinaryCodec2.writeUnsignedShort(sequenceNumber, result, index);
        return result;
    }

    public int getSequenceNumber() {
        return this.sequenceNumber;
    }

    public void setSequenceNumber(int value) {
        this.sequenceNumber = value;
    }

    private int sequenceNumber;
}
