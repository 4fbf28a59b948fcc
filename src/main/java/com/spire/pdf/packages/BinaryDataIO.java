package com.spire.pdf.packages;

/**
 * Reads and writes of numbers in one byte order, as {@link BigEndianRandomAccessFile} gives them
 * (the first commit names it BinaryDataStream there, the name of the tree's stream class).
 */
public interface BinaryDataIO {
    short readShort();

    int readUnsignedShort();

    int readInt();

    long readUnsignedInt();

    long readLong();

    float readFloat();

    double readDouble();

    void writeShort(int v);

    void writeInt(int v);

    void writeLong(long v);

    void writeFloat(float v);

    void writeDouble(double v);
}
