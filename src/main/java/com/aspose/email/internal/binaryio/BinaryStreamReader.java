package com.aspose.email.internal.binaryio;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.io.Stream;

/**
 * Reads big-endian values by reading through MapiStreamReader and reversing the byte order it
 * returns.
 */
public class BinaryStreamReader {
    private MapiStreamReader reader;

    public BinaryStreamReader(Stream stream) {
        // Always rewinds the stream to 0, discarding any position set by the caller.
        stream.setPosition(0);
        reader = new MapiStreamReader(stream);
    }

    /// <summary>
    /// Reads the 8-bit value from the stream.
    /// </summary>
    public byte readByte() {
        return reader.readByte();
    }

    /// <summary>
    /// Reads the 16-bit unsigned integer and swaps byte order to make it big-endian.
    /// </summary>
    /// <returns>A 16-bit unsigned integer read from the stream.</returns>
    public int readUInt16() {
        return swapUInt16(reader.readUInt16());
    }

    /// <summary>
    /// Reads the 32-bit unsigned integer and swaps byte order to make it big-endian.
    /// </summary>
    public long readUInt32() {
        return swapUInt32(reader.readUInt32());
    }

    /// <summary>
    /// Reads the 64-bit unsigned integer and swaps byte order to make it big-endian.
    /// </summary>
    public long readUInt64() {
        return swapUInt64(reader.readUInt64());
    }

    /// <summary>
    /// Reads the array of bytes from the stream.
    /// </summary>
    /// <param name="length">The length.</param>
    public byte[] readBytes(int length) {
        return reader.readBytes(length);
    }

    /// <summary>
    /// Special reader for 8-bit unsigned fixed-point values [0.0 1.0]
    /// </summary>
    /// <param name="n">The number of values.</param>
    public float[] readSingles8(int n) {
        float[] result = new float[n];
        for (int i = 0; i < n; i++) {
            // Maps 0..255 linearly onto 0.0..1.0; for example, 128 gives about 0.502.
            result[i] = ArrayHelper.castToFloat(this.readByte(), 6) / 255.0F;
        }

        return result;
    }

    /// <summary>
    /// Special reader for 16-bit unsigned fixed-point values [0.0 1.0]
    /// </summary>
    /// <param name="n">The number of values.</param>
    public float[] readSingles16(int n) {
        float[] result = new float[n];
        for (int i = 0; i < n; i++) {
            // Maps 0..65535 onto 0.0..1.0.
            result[i] = ArrayHelper.castToFloat(this.readUInt16(), 8) / 65535.0F;
        }

        return result;
    }

    /// <summary>
    /// Special reader for 32-bit fixed-point values
    /// </summary>
    /// <param name="n">The number of values.</param>
    public float[] readSinglesFixed(int n) {
        float[] result = new float[n];
        // 16.16 fixed point: the raw word is divided by 65536, so 0x00018000 gives 1.5.
        float scale = 1 << 16;
        for (int i = 0; i < n; i++) {
            // The unsigned word is cast to a signed int first, so values with the top bit set come
            // out negative.
            result[i] = ArrayHelper.castToInt32(Long.valueOf(this.readUInt32()), 10) / scale;
        }

        return result;
    }

    /// <summary>
    /// Reads the 32-bit unsigned integer array.
    /// </summary>
    /// <param name="n">The number of values.</param>
    public long[] readUInt32Array(int n) {
        long[] array = new long[n];
        for (int i = 0; i < n; i++) {
            array[i] = this.readUInt32();
        }

        return array;
    }

    /// <summary>
    /// Swaps the UInt16.
    /// </summary>
    /// <param name="value">The value.</param>
    private static int swapUInt16(int value) {
        byte[] bytes = BitConverter.getBytesUInt16(value);
        // Rebuilds the value with the bytes BitConverter returned placed in reverse order, so
        // 0x1234 read gives 0x3412.
        return ArrayHelper.castToUInt16(Integer.valueOf((ArrayHelper.castToInt32(Byte.valueOf(bytes[0]), 6) << 8)
                | ArrayHelper.castToInt32(Byte.valueOf(bytes[1]), 6)), 9);
    }

    /// <summary>
    /// Swaps the UInt32.
    /// </summary>
    /// <param name="value">The value.</param>
    private static long swapUInt32(long value) {
        byte[] bytes = BitConverter.getBytesUInt32(value);
        // Reverses a boxed copy; the bytes array is then read unchanged, so the result depends on
        // whether boxing shares storage.
        Array.reverse(Array.boxing(bytes));
        return BitConverter.toUInt32(bytes, 0);
    }

    /// <summary>
    /// Swaps the UInt64.
    /// </summary>
    /// <param name="value">The value.</param>
    private static long swapUInt64(long value) {
        byte[] bytes = BitConverter.getBytesUInt64(value);
        Array.reverse(Array.boxing(bytes));
        return BitConverter.toUInt64(bytes, 0);
    }

    /// <summary>
    /// Gets the position of the underlying stream.
    /// </summary>
    /// <value>The position.</value>
    public long getPosition2() {
        return reader.getBaseStream().getPosition();
    }

    /// <summary>
    /// Sets the position of the underlying stream.
    /// </summary>
    /// <value>The position.</value>
    public void setPosition2(long value) {
        reader.getBaseStream().setPosition(value);
    }
}
