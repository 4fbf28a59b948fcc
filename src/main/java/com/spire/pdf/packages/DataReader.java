package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * Reader of mixed data from a {@link FontStreamSource}.
 */
public class DataReader {

    private StreamBase stream;

    private FontStreamSource streamSource;

//@return The length of input stream in bytes


    public long getLength() {
        return this.stream.getLength();

    }

//@return The current position of file cursor in bytes


    public long getPosition() {
        return this.stream.getPosition();

    }


    /** Initializes a new instance of the {@link DataReader} class. */
    public DataReader(FontStreamSource streamSource) {
        this.stream = streamSource.getStream();
        this.streamSource = streamSource;

    }

    /** Always reads signed byte */

    public byte readByte() {

        int i = this.stream.read();

        if (i == -1) {
            throw new CMapParseException();
        }
        return (byte)i;

    }

    /** Always reads signed byte */

    public byte readByteChecked() {

        int i = this.stream.read();

        if (i == -1) {
            throw new CMapParseException();
        }
        return (byte)i;

    }

    /** Always reads signed byte */

    public byte readByteNonNegative() {

        int i = this.stream.read();

        if (i < 0) {
            throw new CMapParseException();
        }
        return (byte)i;

    }

    /** Always reads signed byte */

    public byte readSignedByte() {

        int num = readByteNonNegative();

        long num2 = (int)num & 255L;

        return (byte)((num2 < 127)?(num2):(num2 - 256));

    }

    /** Always reads unsigned short */

    public int readWord() {

        return readUnsignedShort();

    }

    /** Always reads signed short */

    public short readInt16() {

        return readShort();

    }


    public short readShort() {

        return (short)((int)readUnsignedShort() & 0xFFFF & 0xFFFF);

    }

    /** Always reads unsigned short */


    public int readUnsignedShort() {
        byte[] array = new byte[2];
        int num = -1;

        if ((num = this.stream.read(array, 0, 2)) == 0 || num < 2) {
            throw new CMapParseException();
        }
        return ((int)array[0] & 255) << 8 | ((int)array[1] & 255);

    }

    /** Always reads unsigned int (4 bytes) */


    public long readUInt32() {
        byte[] array = new byte[4];
        long num = 0L;
        int num2 = -1;

        if ((num2 = this.stream.read(array, 0, 4)) == 0 || num2 < 4) {
            throw new CMapParseException();
        }
        return ((long)((int)array[0] & 255) << 24 | (long)((int)array[1] & 255) << 16 | (long)((int)array[2] & 255) << 8 | (long)((int)array[3] & 255)) & 0xFFFFFFFFL;

    }

    /** Always reads 4 bytes int */


    public int readInt32() {

        return (int)(readUInt32() & 0xFFFFFFFFL);

    }

    /** Always reads Int64 */


    public long readInt64() {
        byte[] array = new byte[8];
        int num = -1;

        if ((num = this.stream.read(array, 0, 8)) == 0 || num < 8) {
            throw new CMapParseException();

        }
        return ((long)((int)array[0] & 0xFF) << 56) + ((long)((int)array[1] & 0xFF) << 48) + ((long)((int)array[2] & 0xFF) << 40) +
                ((long)((int)array[3] & 0xFF) << 32) + ((long)((int)array[4] & 0xFF) << 24) + ((long)((int)array[5] & 0xFF) << 16) +
                ((long)((int)array[6] & 0xFF) << 8) + ((long)((int)array[7] & 0xFF) << 0);
    }

    /** Always reads fixed value (32 bits, 16.16) */


    public float readFixed() {
        float result = 0.0f;

        result = (float)this.readShort();

        result += (float)(this.readUnsignedShort() & 0xFFFF) / 65536;

        return result;

    }

    /** Always reads fixed value (16 bits, 2.14)
//@return a Double value */


    public double readFixed2Dot14() {

        int i = this.readShort();

        return (double)(i >> 14) + (i & 0x3FFF) / 16384.0;
    }

    /**
     * Reads the specified number of bytes from the input stream.
     *
     * @param bytesCount Number of bytes to read.
     * @returns The array of read bytes.
     */


    public byte[] readBytes(int bytesCount) {
        byte[] readBytes = new byte[bytesCount];
        this.readFully(bytesCount, readBytes, 0);

        return readBytes;
    }

    /**
     * Reads count fixed values (32 bits each, 16.16, as readFixed reads them).
     */
    public float[] readFloats(int count) {
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = this.readFixed();
        }
        return values;
    }

    /** Reads count fixed values (32 bits each, 16.16). */
    public float[] readFloatArray(int count) {
        return this.readFloats(count);
    }

    /** Reads the count entries of a matrix, row by row, as fixed values (32 bits each, 16.16). */
    public float[] readMatrix(int count) {
        return this.readFloats(count);
    }

    /**
     * Reads count unsigned bytes, each scaled to 0..1 (divided by 255).
     */
    public float[] readUInt8Values(int count) {
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = (this.readByte() & 0xFF) / 255f;
        }
        return values;
    }

    /**
     * Reads count unsigned 16-bit values, each scaled to 0..1 (divided by 65535).
     */
    public float[] readUInt16Values(int count) {
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = this.readUnsignedShort() / 65535f;
        }
        return values;
    }

    /**
     * Reads the specified number of bytes from the input stream and puts them to the buffer beginning at the specified offset.
     *
     * @param bytesCount Number of bytes to read.
     * @param buffer The buffer receiving the read bytes.
     * @param bufferOffset Write offset.
     * @throws CMapParseException in case of end of stream.
     */


    public void readFully(int bytesCount, byte[] buffer, int bufferOffset) {

        if (this.stream.read(buffer, bufferOffset, bytesCount) == -1) {
            throw new CMapParseException();
        }
    }
    /**
     * Reads fixed-size string.
     *
     * @param bytesNum Length of the string in bytes.
     * @param encodingName
     */


    public String readString(int bytesNum, String encodingName) {

        return readStringOptional(bytesNum, encodingName, false);

    }

    /**
     * Reads fixed-size string.
     *
     * @param bytesNum Length of the string in bytes.
     * @param encodingName
     * @param useDefaultOnFail Whether a short read is accepted instead of failing.
     */


    public String readStringOptional(int bytesNum, String encodingName, boolean useDefaultOnFail) {
        byte[] array = new byte[bytesNum];
        int num = 0;

        if (bytesNum != 0 && ((num = this.stream.read(array, 0, bytesNum)) == 0 || num < bytesNum) &&
                !useDefaultOnFail) {
            throw new CMapParseException();
        }

        return CharsetDecoder2.getEncoding(encodingName).getString(array);

    }

    /**
     * Reads fixed-size string using the default encoding.
     *
     * @param charsNum Length of the string in bytes.
     * @returns The string of the specified length.
     * @throws CMapParseException if fewer bytes than requested could be read.
     */


    public String readCharString(int charsNum) {
        byte[] array = new byte[charsNum];
        int num = 0;

        if ((num = this.stream.read(array, 0, charsNum)) == 0 || num < charsNum) {
            throw new CMapParseException();
        }
        return CharsetDecoder2.getDefault().getString(array);

    }

    /**
     * Reads old Macintosh-like date into new format..
     *
     * @param useDefaultOnFail Whether to return the base date instead of rethrowing an invalid value.
     * @returns DateTime value.
     */


    public DateTime readDateOrDefault(boolean useDefaultOnFail) {
        long duration = this.readInt64();
        DateTime result = new DateTime(1904, 1, 1);

        try {
                result = result.addSeconds((long)duration);

        } catch (IllegalArgumentException argEx) {

            if (!useDefaultOnFail) {
                throw argEx;
            }

        } catch (Exception e) {

        }

        return result;

    }

    /**
     * Reads date.
     *
     * @returns DateTime value.
     */


    public DateTime readDate() {

        return readDateOrDefault(false);

    }
    /** Determines whether the input stream is at end of the stream.

     @returns True if current position is at the end of the stream */


    public boolean isAtEnd() {
        if (this.getPosition() > this.getLength() - 1) {
            return true;

        }

        return false;

    }

    /**
     * Seeks to the specified position of the stream.
     *
     * @param position New stream position.
     */


    public void seek(long position) {

        this.stream.seek(position, 0);

    }

    /**
     * Closes the underlying stream if the stream source owns it.
     */

    @DisposeMarker
    public void closeStream() {

        if (this.streamSource.ownsStream()) {
            this.stream.close();
        }
    }

    // Decodes from the end of the string, alternating two XOR keys.
    public static String decodeString(String s) {
        int fskey = (int)3 ^ 5;

        char[] tmp = new char[s.length()];

        int key = (int)(((int)5 << 4));
        for (int i = s.length() - 1; i >= 0; i--) {
            tmp[i] = (char)((int)s.charAt(i--) ^ (int)(((int)((int)(2 << 2) ^ (int)3) ^ (int)((int)4 << 4))));
            if (i >= 0) {
                tmp[i] = (char)((int)s.charAt(i) ^ (int)key);
            }

        }

        return new String(tmp);
    }
}
