/*
 * Converts ints and longs to and from little-endian bytes, least significant byte first. It also
 * packs byte arrays into int arrays and back: toBytes(toIntArray(b), b.length) gives back b.
 * xorString masks each character of a string. Every method is static, and the private constructor
 * keeps the class from being instantiated.
 */
package com.spire.pdf.packages;

/**
 * Little Endian 字节与整数之间的转换工具.
 *
 */
public final class LittleEndianCodec2 {
  /**
   * 字符xor编码.
   * 
   * 
   * @param strings strings
   * @return string string
   */
  public static String xorString(String strings) {
    int oddMask = (2 << 3) ^ (2 ^ (5));
    int length = strings.length();
    char[] buff = new char[length];
    int evenMask = (2 << 3) ^ 3;
    int counter = length - 1;
    int ndx = counter;
    int extraMask = ((5 << 4) ^ ((2 ^ (5)) << 1));

    // Walks from the last character to the first, using extraMask and evenMask in turn, so the
    // last character always takes extraMask; an empty string returns an empty string.
    while (ndx >= 0) {
      buff[ndx] = ((char) (strings.charAt(ndx) ^ (extraMask)));
      ndx--;

      if (ndx < 0) {
        break;
      }

      buff[ndx] = ((char) (strings.charAt(ndx) ^ (evenMask)));
      ndx--;
    }

    return new String(buff);
  }

  /**
   * 将整数的内容放到字节数组中.
   * 
   * 
   * @param value value
   * @param buff buff
   * @param start start
   */
  public static void writeInt(int value, byte[] buff, int start) {
    // The low byte goes first, so 0x12345678 at start 0 gives 78 56 34 12; buff needs four bytes
    // from start.
    buff[start++] = (byte) (value);
    buff[start++] = (byte) (value >>> 8);
    buff[start++] = (byte) (value >>> 16);
    buff[start++] = (byte) (value >>> 24);
  }

  /**
   * 将长整数的内容放到字节数组中.
   * 
   * 
   * @param v v
   * @param buff buff
   * @param offset offset
   */
  public static void writeLong(long v, byte[] buff, int offset) {
    buff[offset++] = ((byte) v);
    buff[offset++] = ((byte) (v >>> 8));
    buff[offset++] = ((byte) (v >>> 16));
    buff[offset++] = ((byte) (v >>> 24));
    buff[offset++] = ((byte) (v >>> 32));
    buff[offset++] = ((byte) (v >>> 40));
    buff[offset++] = ((byte) (v >>> 48));
    buff[offset] = ((byte) (v >>> 56));
  }

  /**
   * 用字节数组中的内容构成一个整数.
   * 
   * 
   * @param buff buff
   * @return int int
   */
  public static int readInt(byte[] buff) {
    return 0xff & buff[0]
        | (0xff & buff[1]) << 0x8
        | (0xff & buff[2]) << 0x10
        | (0xff & buff[3]) << 0x18;
  }

  public static int readPartialInt(byte[] bytes, int ndx, int len) {
    int retval = 0;
    int counter = len - 1;

    // Builds the value from len bytes starting at ndx, shifting byte i left by 8*i: bytes 0x34
    // 0x12 with len 2 give 0x1234, and the upper bytes stay zero.
    while (counter >= 0) {
      retval |= (bytes[ndx + counter] & 0xff) << (8 * counter--);
    }

    return retval;
  }

  /**
   * 用字节数组中从指定位置开始的内容构成一个整数.
   * 
   * 
   * @param buff buff
   * @param offset offset
   * @return int int
   */
  public static int readIntAt(byte[] buff, int offset) {
    // The top byte is shifted and then masked, which clears its sign-extended bits, so the result
    // matches readInt on the same four bytes.
    return (buff[offset++] & 0xff)
        | (buff[offset++] & 0xff) << 8
        | (buff[offset++] & 0xff) << 16
        | (buff[offset]) << 24 & 0xff000000;
  }

  public static long readLongAt(byte[] buff, int offset) {
    // Bytes above the fourth are widened to long before shifting; an int shift of 32 or more would
    // wrap instead of reaching the upper half.
    long retval = (buff[offset++] & 0xff)
        | (buff[offset++] & 0xff) << 8
        | (buff[offset++] & 0xff) << 16
        | (buff[offset++]) << 24 & 0xff000000L
        | ((long) buff[offset++]) << 32 & 0xff00000000L
        | ((long) buff[offset++]) << 40 & 0xff0000000000L
        | ((long) buff[offset++]) << 48 & 0xff000000000000L
        | ((long) buff[offset++]) << 56 & 0xff00000000000000L;

    return retval;
  }

  public static byte[] intToBytes(int value) {
    int ndx = 0;
    byte[] retval = new byte[4];

    retval[ndx++] = (byte) (value);
    retval[ndx++] = (byte) (value >>> 8);
    retval[ndx++] = (byte) (value >>> 16);
    retval[ndx++] = (byte) (value >>> 24);

    return retval;
  }

  public static byte[] longToBytes(long value) {
    int ndx = 0;
    byte[] retval = new byte[8];

    retval[ndx++] = (byte) (value);
    retval[ndx++] = (byte) (value >>> 8);
    retval[ndx++] = (byte) (value >>> 16);
    retval[ndx++] = (byte) (value >>> 24);
    retval[ndx++] = (byte) (value >>> 32);
    retval[ndx++] = (byte) (value >>> 40);
    retval[ndx++] = (byte) (value >>> 48);
    retval[ndx++] = (byte) (value >>> 56);

    return retval;
  }

  /**
   * To byte array.
   * 
   * @param values values
   * @param finalSize finalSize
   * @return byte[] byte[]
   */
  public static byte[] toBytes(int[] values, int finalSize) {
    // values must hold at least one element, otherwise values[ints - 1] throws; every int except
    // the last takes four bytes.
    int ints = values.length;
    byte[] retval = new byte[finalSize];
    int byteCount = 0;

    for (int ndx = 0; ndx <= ints - 2; ndx++) {
      writeInt(values[ndx], retval, byteCount);
      byteCount += 4;
    }

    // The last int fills only the space left: values of length 2 with finalSize 6 write four
    // bytes, then the low two bytes of the second value at offsets 4 and 5.
    writePartialInt(
        values[ints - 1],
        retval,
        byteCount,
        finalSize - byteCount);

    return retval;
  }

  public static void writePartialInt(
      int value,
      byte[] dest,
      int offset,
      int howMuch) {
    int ndx = howMuch - 1;

    while (ndx >= 0) {
      dest[offset + ndx] = ((byte) (value >>> (8 * ndx--)));
    }
  }

  /**
   * To int array int [ ] .
   * 
   * @param bytes bytes
   * @return int[] int[]
   */
  public static int[] toIntArray(byte[] bytes) {
    // entries is the byte count divided by four and rounded up, and trailing is the leftover: 6
    // bytes give 2 entries and trailing 2, so the last int comes from bytes 4 and 5 through
    // readPartialInt. An empty array throws at retval[-1].
    int entries = (bytes.length + 3) / 4;
    int trailing = bytes.length & 3;
    int[] retval = new int[entries];
    int byteCount = 0;

    for (int counter = 0; counter <= entries - 2; counter++) {
      retval[counter] = readIntAt(bytes, byteCount);
      byteCount += 4;
    }

    if (trailing != 0) {
      retval[entries - 1] = readPartialInt(bytes, byteCount, trailing);
    } else {
      retval[entries - 1] = readIntAt(bytes, byteCount);
    }

    return retval;
  }

  private LittleEndianCodec2() {
  }
}
