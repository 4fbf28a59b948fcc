/*
 * Reads and writes little-endian shorts, ints, floats and packed geometry (points, sizes,
 * rectangles, affine matrices and RGB colours) at a given offset in a byte array. Every multi-byte
 * helper is built on readUnsignedByte and the byte-wise writeShort and writeInt, so the low byte
 * always comes first; the matrix pair gets the same order from a little-endian ByteBuffer. All
 * methods are static and keep no state. They do no range checks of their own, so an offset too
 * near the end of the array raises an index exception.
 */
package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BinaryCodec {
    /**
     * Writes the four 16-bit edges in the order bottom, right, top, left, which is the reverse of
     * the left, top, right, bottom layout that writeRectangleShort writes and readRectangleShort
     * reads.
     */
    public static void writeRectangleBounds(byte[] buf, int offset, Rectangle bounds) {
        writeShort(buf, offset + 0, (short) (bounds.y + bounds.height));
        writeShort(buf, offset + 2, (short) (bounds.x + bounds.width));
        writeShort(buf, offset + 4, (short) bounds.y);
        writeShort(buf, offset + 6, (short) bounds.x);
    }
    /**
     * Turns the stored edges back into a size: stored 10, 20, 40, 60 gives x 10, y 20, width 30,
     * height 40.
     */
    public static Rectangle readRectangleShort(byte[] buf, int offset) {
        int left = readShort(buf, offset + 0);
        int top = readShort(buf, offset + 2);
        int right = readShort(buf, offset + 4);
        int bottom = readShort(buf, offset + 6);
        return new Rectangle(left, top, right - left, bottom - top);
    }

    public static Dimension readDimensionShort(byte[] buf, int offset) {
        int width = readShort(buf, offset + 0);
        int height = readShort(buf, offset + 2);
        return new Dimension(width, height);
    }

    /**
     * Stores height before width, the opposite of writeDimensionShort and readDimensionShort.
     */
    public static void writeDimensionShortHW(byte[] buf, int offset, Dimension v) {
        writeShort(buf, offset + 0, (short) v.height);
        writeShort(buf, offset + 2, (short) v.width);
    }

    public static void writeDimensionShort(byte[] buf, int offset, Dimension v) {
        writeShort(buf, offset + 0, (short) v.width);
        writeShort(buf, offset + 2, (short) v.height);
    }

    public static void writeDimensionInt(byte[] buf, int offset, Dimension v) {
        writeInt(buf, offset + 0, v.width);
        writeInt(buf, offset + 4, v.height);
    }

    public static Dimension readDimensionInt(byte[] buf, int offset) {
        int width = readInt(buf, offset + 0);
        int height = readInt(buf, offset + 4);
        return new Dimension(width, height);
    }

    public static Rectangle readRectangleInt(byte[] buf, int offset) {
        int left = readInt(buf, offset + 0);
        int top = readInt(buf, offset + 4);
        int right = readInt(buf, offset + 8);
        int bottom = readInt(buf, offset + 12);
        return new Rectangle(left, top, right - left, bottom - top);
    }

    public static void writeRectangleInt(byte[] buf, int offset, Rectangle v) {
        writeInt(buf, offset + 0, (int) v.x);
        writeInt(buf, offset + 4, (int) v.y);
        writeInt(buf, offset + 8, (int) v.x + (int)v.width);
        writeInt(buf, offset + 12, (int) v.y + (int)v.height);
    }

    /**
     * Stores edges, not size, so Rectangle(10, 20, 30, 40) becomes 10, 20, 40, 60; a value outside
     * the short range keeps only its low 16 bits.
     */
    public static void writeRectangleShort(byte[] buf, int offset, Rectangle v) {
        writeShort(buf, offset + 0, (short) v.x);
        writeShort(buf, offset + 2, (short) v.y);
        writeShort(buf, offset + 4, (short) (v.x + v.width));
        writeShort(buf, offset + 6, (short) (v.y + v.height));
    }

    /**
     * Uses the low two bits as the remainder: 13 has remainder 1 and becomes 16, while 16 comes
     * back unchanged.
     */
    public static int alignTo4(int v)  {
        int bytesOff = (v & (4 - 1));
        if (bytesOff == 0)
            return v;

        return v + 4 - bytesOff;
    }

    /**
     * Adds the low bit, so 7 becomes 8 and 6 stays 6.
     */
    public static int padToEven(int v) {
        return v + (v & 1);
    }

    public static char readChar(byte[] data, int offset) {
        return (char) readShort(data, offset);
    }

    public static void writeChar(byte[] data, int offset, char value) {
        writeShort(data, offset, (short) value);
    }

    public static Point readPoint(byte[] data, int offset) {
        short x = readShort(data, offset);
        short y = readShort(data, offset + 2);
        return new Point(x, y);
    }

    public static Point readPointInt(byte[] data, int offset) {
        int x = readInt(data, offset);
        int y = readInt(data, offset + 4);
        return new Point(x, y);
    }

    /**
     * Puts y first and x second, while readPoint reads x first; writePointShort keeps the x-first
     * order.
     */
    public static void writePoint(byte[] data, int offset, Point point) {
        writeShort(data, offset, (short) point.y);
        offset += 2;
        writeShort(data, offset, (short) point.x);
        offset += 2;
    }

    public static void writePointInt(byte[] data, int offset, Point point) {
        writeInt(data, offset, (int) point.x);
        offset += 4;
        writeInt(data, offset, (int) point.y);
        offset += 4;
    }

    public static void writePointShort(byte[] data, int offset, Point point) {
        writeShort(data, offset, (short) point.x);
        offset += 2;
        writeShort(data, offset, (short) point.y);
        offset += 2;
    }

    /**
     * The 24-byte window limits the reads to six floats, which go to the constructor in stored
     * order: scaleX, shearY, shearX, scaleY, translateX, translateY, the order
     * writeAffineTransform writes.
     */
    public static AffineTransform readAffineTransform(byte[] data, int offset) {
        ByteBuffer buffer = ByteBuffer.wrap(data, offset, 6 * 4).order(ByteOrder.LITTLE_ENDIAN);
        float a = buffer.getFloat();
        float d = buffer.getFloat();
        float c = buffer.getFloat();
        float b = buffer.getFloat();
        float xoffs = buffer.getFloat();
        float yoffs = buffer.getFloat();

        return new AffineTransform(a, d, c, b, xoffs, yoffs);
    }

    public static void writeAffineTransform(byte[] data, int offset, AffineTransform transform) {
        ByteBuffer buffer = ByteBuffer.wrap(data, offset, 6 * 4).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putFloat((float) transform.getScaleX());
        buffer.putFloat((float) transform.getShearY());
        buffer.putFloat((float) transform.getShearX());
        buffer.putFloat((float) transform.getScaleY());
        buffer.putFloat((float) transform.getTranslateX());
        buffer.putFloat((float) transform.getTranslateY());
    }

    /**
     * Only three bytes are read, and alpha is fixed at 255; the fourth byte that writeColor sets
     * to zero is ignored.
     */
    public static Color readColor(byte[] data, int offset) {
        int red = readUnsignedByte(data, offset++);
        int green = readUnsignedByte(data, offset++);
        int blue = readUnsignedByte(data, offset++);
        Color color = new Color(red, green, blue, 255);

        return color;
    }

    public static void writeColor(byte[] data, int offset, Color color) {
        data[offset++] = (byte) color.getRed();
        data[offset++] = (byte) color.getGreen();
        data[offset++] = (byte) color.getBlue();
        data[offset++] = 0;
    }

    /**
     * Low byte first, so bytes 0x34, 0x12 give 0x1234.
     */
    public static int readUnsignedShort(byte[] mem, int offset) {
        return readUnsignedByte(mem, offset++) | readUnsignedByte(mem, offset++) << 8;
    }

    /**
     * Narrowing the unsigned value restores the sign, so bytes 0xFF, 0xFF give -1.
     */
    public static short readShort(byte[] mem, int offset) {
        return (short) readUnsignedShort(mem, offset);
    }

    /**
     * Java bytes are signed; adding 256 maps -1 to 255, so callers can shift and OR the result
     * without stray sign bits.
     */
    public static int readUnsignedByte(byte[] mem, int offset) {
        byte b = mem[offset];

        if (b < 0)
            return b + 256;
        else
            return b;
    }

    /**
     * A top byte of 0x80 or more shifts into bit 31 and makes the result negative.
     */
    public static int readInt(byte[] mem, int offset) {
        return readUnsignedByte(mem, offset++) | readUnsignedByte(mem, offset++) << 8 | readUnsignedByte(mem, offset++) << 16 | readUnsignedByte(mem, offset++) << 24;
    }

    /**
     * Reads four bytes, each widened to long before the shift, so the result is the unsigned
     * 32-bit value, from 0 to 4294967295.
     */
    public static long readLong(byte[] mem, int offset) {
        return (long) readUnsignedByte(mem, offset++) | (long) readUnsignedByte(mem, offset++) << 8 | (long) readUnsignedByte(mem, offset++) << 16 | (long) readUnsignedByte(mem, offset++) << 24;
    }

    /**
     * The arithmetic shift copies the sign bit into the high bits, and the & 255 mask removes it
     * from each byte.
     */
    public static void writeInt(byte[] buf, int offset, int value) {
        buf[offset++] = (byte) (value & 255);
        buf[offset++] = (byte) (value >> 8 & 255);
        buf[offset++] = (byte) (value >> 16 & 255);
        buf[offset++] = (byte) (value >> 24 & 255);
    }

    public static void writeShort(byte[] buf, int offset, short value) {
        buf[offset++] = (byte) (value & 255);
        buf[offset++] = (byte) (value >> 8 & 255);
    }
}
