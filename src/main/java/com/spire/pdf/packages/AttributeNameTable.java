package com.spire.pdf.packages;

// Hidden-string holder: decode, lookup are stand-ins that return the empty string.

public class AttributeNameTable
{
  private AttributeNameTable() {}
  
  public static byte[] shortToBytes(short value) {
    byte[] result = new byte[2];
    result[0] = ((byte)(value & 0xFF));
    result[1] = ((byte)(value >> 8 & 0xFF));
    return result;
  }
  
  public static byte[] floatToBytes(float value)
  {
    return longToBytes((long)value);
  }
  
  public static void writeByte(PdfWriter2 w, short val)
  {
    w.writeByte((byte)val);
  }
  
  public static void writeShort(PdfWriter2 w, int val) {
    w.writeShort((short)val);
  }
  
  public static void writeUnsignedInt(PdfWriter2 w, long val) {
    w.writeInt((int)val);
  }
  
  public static long readUnsignedInt(ByteStreamReader inp) {
    long i = inp.readInt();
    return i & 0xFFFFFFFFL;
  }
  
  public static int readUnsignedShort(ByteStreamReader inp) {
    short i = inp.readShort();
    return i & 0xFFFF;
  }
  
  public static short readByteAsShort(ByteStreamReader inp) {
    int i = inp.readByteRaw();
    return (short)(i & 0xFF & 0xFF);
  }
  
  public static byte[] longToBytes(long value) {
    byte[] result = new byte[0];
    return result;
  }
  
  public static int bitCount(long i) {
    long MASK = 6148914691236517205L;
    long added = (i & MASK) + ((i >> 1 & MASK));
    MASK = 3689348814741910323L;
    long added2 = (added & MASK) + ((added >> 2 & MASK));
    MASK = 1085102592571150095L;
    long added3 = (added2 & MASK) + ((added2 >> 4 & MASK));
    MASK = 71777214294589695L;
    long added4 = (added3 & MASK) + ((added3 >> 8 & MASK));
    MASK = 281470681808895L;
    long added5 = (added4 & MASK) + ((added4 >> 16 & MASK));
    MASK = 4294967295L;
    long added6 = (added5 & MASK) + ((added5 >> 32 & MASK));
    return (int)added6;
  }
  
  public static int withBit(int curValue, int bitMask, boolean newValue) {
    return newValue ? curValue | bitMask : curValue & (bitMask ^ 0xFFFFFFFF);
  }
  
  // Walks the string from the end, alternating two XOR keys.
  public static String unscramble(String value) {
    int e1 = 4 << 4 ^ (2 ^ 5);
    int e2 = 5 << 3 ^ 0x2;
    char[] chars = new char[value.length()];
    int i = value.length() - 1;
    while (i >= 0)
    {
      chars[i] = ((char)(value.charAt(i) ^ e1));
      i--;
      if (i < 0) {
        break;
      }
      chars[i] = ((char)(value.charAt(i) ^ e2));
      i--;
    }
    
    return new String(chars);
  }

  // Little-endian fields of the Word binary records. A "long" is an unsigned 32-bit value (a
  // character position, an offset or a size), a "short" 16 bits.

  public static int readInt(ByteStreamReader inp) {
    return inp.readInt();
  }

  public static void writeInt(PdfWriter2 w, int val) {
    w.writeInt(val);
  }

  public static short readShort(ByteStreamReader inp) {
    return inp.readShort();
  }

  public static long readLong(ByteStreamReader inp) {
    return readUnsignedInt(inp);
  }

  public static void writeLong(PdfWriter2 w, long val) {
    writeUnsignedInt(w, val);
  }

  /** A character position of a PLC. */
  public static Long readValue(ByteStreamReader inp) {
    return Long.valueOf(readUnsignedInt(inp));
  }

  public static void write(PdfWriter2 w, Long val) {
    writeUnsignedInt(w, val.longValue());
  }

  public static void writeCp(PdfWriter2 w, Long cp) {
    writeUnsignedInt(w, cp.longValue());
  }

  /** A 16-bit flags field. */
  public static short readFlags(ByteStreamReader inp) {
    return inp.readShort();
  }

  public static void writeFlags(PdfWriter2 w, int flags) {
    w.writeShort((short) flags);
  }

  public static void writeTable(PdfWriter2 w, short flags) {
    w.writeShort(flags);
  }

  /** A count stored as a 32-bit integer. */
  public static int readEncodedInt(ByteStreamReader inp) {
    return inp.readInt();
  }

  public static void writeEncodedInt(PdfWriter2 w, int val) {
    w.writeInt(val);
  }

  /** A byte count stored in 16 bits. */
  public static int readLength(ByteStreamReader inp) {
    return inp.readUnsignedShort();
  }

  public static int readUnsignedByte(ByteStreamReader inp) {
    return inp.readByteRaw() & 0xFF;
  }

  public static void writeUnsignedByte(PdfWriter2 w, int val) {
    w.writeByte((byte) val);
  }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String lookup(String s) {
        return "";
    }
}
