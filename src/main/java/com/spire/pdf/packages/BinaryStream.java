/*
 * Reads and writes 16- and 32-bit integers in big-endian order, most significant byte first,
 * through the StreamHandler's read and write. Each write builds a small byte array and hands it to
 * write in one call. Each read fills an array with one read call and throws EndOfDataException
 * when that call returns fewer bytes than needed.
 */
package com.spire.pdf.packages;

public class BinaryStream extends StreamHandler {
    public void writeShort(int value) {
        byte[] buffer = new byte[2];
        // The high byte goes first: for 0x1234 this slot gets 0x12 and the next gets 0x34.
        buffer[0] = VariantConverter.toByteChecked(VariantConverter.toUnsignedShortAsInt(value, 8) >> 8 & 255, 9);
        buffer[1] = VariantConverter.toByteChecked(VariantConverter.toInt(value, 8) & 255, 9);
        this.write(buffer, 0, buffer.length);
    }

    public void writeUnsignedInt(long value) {
        byte[] buffer = new byte[4];
        // Each byte is the value shifted right by 24, 16, 8 or 0 bits and masked to its low eight
        // bits, so 0x01020304 is written as 01 02 03 04.
        buffer[0] = VariantConverter.toByteChecked(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(value, 10) >> 24, 10) & 255L, 10), 10);
        buffer[1] = VariantConverter.toByteChecked(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(value, 10) >> 16, 10) & 255L, 10), 10);
        buffer[2] = VariantConverter.toByteChecked(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(value, 10) >> 8, 10) & 255L, 10), 10);
        buffer[3] = VariantConverter.toByteChecked(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(value, 10) & 255L, 10), 10);
        this.write(buffer, 0, buffer.length);
    }

    public int readIntValue() {
        byte[] buffer = new byte[4];
        if (this.read(buffer, 0, buffer.length) < buffer.length) {
            throw new EndOfDataException(ErrorMessages7.decode(""));
        } else {
            // Rebuilds the value with the first byte as the most significant, mirroring the byte
            // order of writeUnsignedInt.
            return (VariantConverter.toInt(buffer[0], 6) << 24) + (VariantConverter.toInt(buffer[1], 6) << 16) + (VariantConverter.toInt(buffer[2], 6) << 8) + VariantConverter.toInt(buffer[3], 6);
        }
    }

    public int readShortValue() {
        byte[] buffer = new byte[2];
        if (this.read(buffer, 0, buffer.length) < buffer.length) {
            throw new EndOfDataException(ErrorMessages8.decode(""));
        } else {
            // Combines the two bytes high byte first and passes the sum through the same
            // unsigned-short conversion that writeShort applies.
            return VariantConverter.toUnsignedShortAsInt((VariantConverter.toInt(buffer[0], 6) << 8) + VariantConverter.toInt(buffer[1], 6), 9);
        }
    }

    public BinaryStream(StreamBase stream, boolean leaveOpen) {
        super(stream, leaveOpen);
    }

    public BinaryStream(StreamBase stream) {
        super(stream);
    }
}
