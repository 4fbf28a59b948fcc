/*
 * Static helpers that convert ints, shorts, longs, floats and doubles to and from big-endian
 * bytes, most significant byte first. Values go either into fresh arrays or in place at an offset.
 * Each read method first checks for a null array and for room for the whole value, throwing
 * NullArgumentException or ArgumentOutOfRangeException2. The write methods do no checks, so Java's
 * array bound check stops them, possibly after some bytes are already written. Float and double
 * values pass through ByteConverter2, with their byte order reversed on the way in and on the way
 * out.
 */
package com.spire.pdf.packages;

public class BinaryCodec2
{
	/**
	 * Example: 0x01020304 gives {0x01,0x02,0x03,0x04}, and -1 gives four 0xFF bytes, because each
	 * cast to byte keeps only the low eight bits of the arithmetic shift.
	 */
	public static byte[] intToBytes(int x)
    {
        byte[] bytes = new byte[4];
        bytes[0] = (byte)((x >> 24) & 0xff);
        bytes[1] = (byte)((x >> 16) & 0xff);
        bytes[2] = (byte)((x >> 8) & 0xff);
        bytes[3] = (byte)((x >> 0) & 0xff);
        return bytes;
    }
    
    public static void writeUnsignedShort(int value, byte[] bytes, int index)
    {
        // Only the low 16 bits count: 70000 (0x11170) is written as 0x11 at index and 0x70 at
        // index+1.
        bytes[index] = (byte)((value & 0xffff) >> 8);
        bytes[index + 1] = (byte)(value & 0xffff);
    }
    
    public static int readInt(byte[] bytes, int index)
    {
        if (bytes == null)
        {
            throw new NullArgumentException("bytes");
        }
        // The whole value, index to index+3, must fit in the array; index 6 in an 8-byte array
        // fails because 6+4 exceeds 8.
        if (index < 0 || (index + 4) > bytes.length)
        {
            throw new ArgumentOutOfRangeException2("index", Resources2.getMessage(""));
        }
        // Each byte is masked with 0xff because Java bytes are signed; without the mask 0x80 would
        // widen to 0xFFFFFF80 and spill into the higher bits. {0x00,0x00,0x01,0x00} reads as 256.
        return ((bytes[index] & 0xff) << 24) | ((bytes[index + 1] & 0xff) << 16) | (bytes[index + 2] & 0xff) << 8 | (bytes[index + 3] & 0xff);
    }
    
    public static void writeInt(int x, byte[] bytes, int index)
    {
        bytes[index] = (byte)((x >> 24) & 0xff);
        bytes[index + 1] = (byte)((x >> 16) & 0xff);
        bytes[index + 2] = (byte)((x >> 8) & 0xff);
        bytes[index + 3] = (byte)((x >> 0) & 0xff);
    }
    
    public static long readLong(byte[] bytes, int index)
    {
        if (bytes == null)
        {
            throw new NullArgumentException("bytes");
        }
        if (index < 0 || (index + 8) > bytes.length)
        {
            throw new ArgumentOutOfRangeException2("index", KeyStrings.decode(""));
        }
        // Each byte is widened to long before it is shifted; an int shift by 56 would use only the
        // low five bits of the count and shift by 24.
        return ((long)(bytes[index] & 0xff) << 56) | ((long)(bytes[index + 1] & 0xff) << 48) | ((long)(bytes[index + 2] & 0xff) << 40) | ((long)(bytes[index + 3] & 0xff) << 32) |
          ((long)(bytes[index + 4] & 0xff) << 24) | ((long)(bytes[index + 5] & 0xff) << 16) | ((long)(bytes[index + 6] & 0xff) << 8) | (long)(bytes[index + 7] & 0xff);
    }
    
    /**
     * Only the low 32 bits of x are written, so 0x1_0000_0001L gives {0,0,0,1} and 0xFFFFFFFFL
     * gives four 0xFF bytes.
     */
    public static byte[] unsignedIntToBytes(long x)
    {
        byte[] bytes = new byte[4];
        bytes[0] = (byte)(((x & 0xffffffffL) >> 24) & 0xffL);
        bytes[1] = (byte)(((x & 0xffffffffL) >> 16) & 0xffL);
        bytes[2] = (byte)(((x & 0xffffffffL) >> 8) & 0xffL);
        bytes[3] = (byte)((x & 0xffffffffL) >> 0);
        return bytes;
    }
    
    /**
     * Writes bytes index through index+7 in the order readLong reads them back.
     */
    public static void writeLong(long value, byte[] bytes, int index)
    {
        bytes[index] = (byte)((value >> 56) & 0xffL);
        bytes[index + 1] = (byte)((value >> 48) & 0xffL);
        bytes[index + 2] = (byte)((value >> 40) & 0xffL);
        bytes[index + 3] = (byte)((value >> 32) & 0xffL);
        bytes[index + 4] = (byte)((value >> 24) & 0xffL);
        bytes[index + 5] = (byte)((value >> 16) & 0xffL);
        bytes[index + 6] = (byte)((value >> 8) & 0xffL);
        bytes[index + 7] = (byte)((value >> 0));
    }
    
    public static byte[] doubleToBytes(double x)
    {
        byte[] bytes = ByteConverter2.doubleToBytes(x);
        // Reverses the eight bytes from ByteConverter2.doubleToBytes; readDouble reverses them
        // again before calling ByteConverter2.bytesToDouble.
        return new byte[] { bytes[7], bytes[6], bytes[5], bytes[4], bytes[3], bytes[2], bytes[1], bytes[0] };
    }
    
    public static void writeUnsignedInt(long value, byte[] bytes, int index)
    {
        bytes[index] = (byte)(((value & 0xffffffffL) >> 24) & 0xffL);
        bytes[index + 1] = (byte)(((value & 0xffffffffL) >> 16) & 0xffL);
        bytes[index + 2] = (byte)(((value & 0xffffffffL) >> 8) & 0xffL);
        bytes[index + 3] = (byte)((value & 0xffffffffL));
    }
    
    public static int readUnsignedShort(byte[] bytes, int index)
    {
        if (bytes == null)
        {
            throw new NullArgumentException("bytes");
        }
        if (index < 0 || (index + 2) > bytes.length)
        {
            throw new ArgumentOutOfRangeException2("index", Resources2.getMessage(""));
        }
        // The result is always in 0..65535, so {0xFF,0xFE} gives 65534.
        return ((bytes[index] & 0xff) << 8 | (bytes[index + 1] & 0xff));
    }
    
    public static byte[] floatToBytes(float x)
    {
        byte[] temp = ByteConverter2.floatToBytes(x);
        return new byte[] { temp[3], temp[2], temp[1], temp[0] };
    }
    
    /**
     * The short is promoted to int with its sign, and each cast keeps the low byte, so -2 is
     * written as 0xFF, 0xFE.
     */
    public static void writeShort(short value, byte[] bytes, int index)
    {
        bytes[index] = (byte)(value >> 8);
        bytes[index + 1] = (byte)value;
    }
    
    public static long readLongBigEndian(byte[] bytes, int index)
    {
        if (bytes == null)
        {
            throw new NullArgumentException("bytes");
        }
        if (index < 0 || (index + 8) > bytes.length)
        {
            throw new ArgumentOutOfRangeException2("index", KeyStrings.decode(""));
        }
        // Uses the same byte layout and the same checks as readLong.
        return ((long)(bytes[index] & 0xff) << 56) | ((long)(bytes[index + 1] & 0xff) << 48) | ((long)(bytes[index + 2] & 0xff) << 40) | ((long)(bytes[index + 3] & 0xff) << 32) |
          ((long)(bytes[index + 4] & 0xff) << 24) | ((long)(bytes[index + 5] & 0xff) << 16) | ((long)(bytes[index + 6] & 0xff) << 8) | (long)(bytes[index + 7] & 0xff);
    }
    
    public static byte[] longToBytes(long x)
    {
        byte[] bytes = new byte[8];
        bytes[0] = (byte)((x >> 56) & 0xffL);
        bytes[1] = (byte)((x >> 48) & 0xffL);
        bytes[2] = (byte)((x >> 40) & 0xffL);
        bytes[3] = (byte)((x >> 32) & 0xffL);
        bytes[4] = (byte)((x >> 24) & 0xffL);
        bytes[5] = (byte)((x >> 16) & 0xffL);
        bytes[6] = (byte)((x >> 8) & 0xffL);
        bytes[7] = (byte)((x >> 0));
        return bytes;
    }
    
    /**
     * Produces the same bytes as longToBytes.
     */
    public static byte[] longToBytesBE(long x)
    {
        byte[] bytes = new byte[8];
        bytes[0] = (byte)((x >> 56) & 0xffL);
        bytes[1] = (byte)((x >> 48) & 0xffL);
        bytes[2] = (byte)((x >> 40) & 0xffL);
        bytes[3] = (byte)((x >> 32) & 0xffL);
        bytes[4] = (byte)((x >> 24) & 0xffL);
        bytes[5] = (byte)((x >> 16) & 0xffL);
        bytes[6] = (byte)((x >> 8) & 0xffL);
        bytes[7] = (byte)((x >> 0));
        return bytes;
    }
    
    public static byte[] shortToBytes(short x)
    {
        byte[] bytes = new byte[2];
        bytes[0] = (byte)(x >> 8);
        bytes[1] = (byte)x;
        return bytes;
    }
    
    public static short readShort(byte[] bytes, int index)
    {
        if (bytes == null)
        {
            throw new NullArgumentException("bytes");
        }
        if (index < 0 || (index + 2) > bytes.length)
        {
            throw new ArgumentOutOfRangeException2("index", Resources2.getMessage(""));
        }
        // The bits are the same as in readUnsignedShort, but the cast to short restores the sign:
        // {0xFF,0xFE} gives -2.
        return (short)(((bytes[index] & 0xff) << 8 | (bytes[index + 1] & 0xff)));
    }
    
    public static void writeFloat(float value, byte[] bytes, int index)
    {
        // Stores the four ByteConverter2 bytes in reverse order; readFloat reverses them back.
        byte[] temp = ByteConverter2.floatToBytes(value);
        bytes[index] = temp[3];
        bytes[index + 1] = temp[2];
        bytes[index + 2] = temp[1];
        bytes[index + 3] = temp[0];
    }
    
    public static void writeDouble(double value, byte[] bytes, int index)
    {
        byte[] temp = ByteConverter2.doubleToBytes(value);
        bytes[index + 0] = temp[7];
        bytes[index + 1] = temp[6];
        bytes[index + 2] = temp[5];
        bytes[index + 3] = temp[4];
        bytes[index + 4] = temp[3];
        bytes[index + 5] = temp[2];
        bytes[index + 6] = temp[1];
        bytes[index + 7] = temp[0];
    }
    
    public static float readFloat(byte[] bytes, int index)
    {
        if (bytes == null)
        {
            throw new NullArgumentException("bytes");
        }
        if (index < 0 || (index + 4) > bytes.length)
        {
            throw new ArgumentOutOfRangeException2("index", KeyStrings.decode(""));
        }
        // Puts the four bytes back in the order ByteConverter2.bytesToFloat expects, undoing the
        // reversal done by writeFloat.
        byte[] temp = new byte[] { bytes[index + 3], bytes[index + 2], bytes[index + 1], bytes[index + 0] };
        return ByteConverter2.bytesToFloat(temp, 0);
    }
    
    public static double readDouble(byte[] bytes, int index)
    {
        if (bytes == null)
        {
            throw new NullArgumentException("bytes");
        }
        if (index < 0 || (index + 8) > bytes.length)
        {
            throw new ArgumentOutOfRangeException2("index", Resources2.getMessage(""));
        }
        byte[] temp = new byte[] { bytes[index + 7], bytes[index + 6], bytes[index + 5], bytes[index + 4], bytes[index + 3], bytes[index + 2], bytes[index + 1], bytes[index + 0] };
        return ByteConverter2.bytesToDouble(temp, 0);
    }
    
    public static long readUnsignedInt(byte[] bytes, int index)
    {
        if (bytes == null)
        {
            throw new NullArgumentException("bytes");
        }
        if (index < 0 || (index + 4) > bytes.length)
        {
            throw new ArgumentOutOfRangeException2("index", KeyStrings.decode(""));
        }
        // The OR is worked out as an int and then widened with sign extension, so
        // {0xFF,0xFF,0xFF,0xFE} first becomes -2 as a long.
        long result = ((bytes[index] & 0xff) << 24) | ((bytes[index + 1] & 0xff) << 16) | ((bytes[index + 2] & 0xff) << 8) | (bytes[index + 3] & 0xff);
        // Masking to the low 32 bits turns that -2 into 4294967294, so the result always lies in
        // 0..4294967295.
        result &= 0xffffffffL;
        return result;
    }
    
    public static byte[] unsignedShortToBytes(int x)
    {
        byte[] bytes = new byte[2];
        bytes[0] = (byte)((x & 0xffff) >> 8);
        bytes[1] = (byte)(x & 0xffff);
        return bytes;
    }
    
    /**
     * Produces the same bytes as writeLong.
     */
    public static void writeLongAlt(long value, byte[] bytes, int index)
    {
        bytes[index] = (byte)((value >> 56) & 0xffL);
        bytes[index + 1] = (byte)((value >> 48) & 0xffL);
        bytes[index + 2] = (byte)((value >> 40) & 0xffL);
        bytes[index + 3] = (byte)((value >> 32) & 0xffL);
        bytes[index + 4] = (byte)((value >> 24) & 0xffL);
        bytes[index + 5] = (byte)((value >> 16) & 0xffL);
        bytes[index + 6] = (byte)((value >> 8) & 0xffL);
        bytes[index + 7] = (byte)((value >> 0));
    }
}
