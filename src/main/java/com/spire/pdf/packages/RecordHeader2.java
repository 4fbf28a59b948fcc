/*
 * Holds a versioned binary header made of a fixed 18-byte part and an optional trailing payload.
 * parse fills the fields from a byte array and returns the size that the header's stored 16-bit
 * word count declares. write emits the same layout, recomputing that count from the payload
 * length. The class also carries a separate XOR string transform.
 */
package com.spire.pdf.packages;

public final class RecordHeader2
{
  public short version = 1;
  public short flags;
  public short tableCount;
  public int length;
  public int offset;
  public short signature = 768;

  public byte[] payload = null;

  public int parse(byte[] data, int start)
    throws ParseException4
  {
    int pos = start;

    this.version = BinaryCodec.readShort(data, pos);
    pos += 2;
    // Only versions 1 and 2 are accepted; any other version throws.
    if ((this.version >= 1) && (this.version <= 2))
    {
      short blockCount = BinaryCodec.readShort(data, pos);
      pos += 2;
      // Nine 16-bit words make up the fixed 18-byte part, so a smaller count cannot hold the
      // fields read below.
      if (blockCount < 9)
      {
        throw new ParseException4(EmfPlusRecordTypes.decodeString(""));
      }

      this.signature = BinaryCodec.readShort(data, pos);
      pos += 2;

      this.length = BinaryCodec.readInt(data, pos);
      pos += 4;

      this.tableCount = BinaryCodec.readShort(data, pos);
      pos += 2;

      this.offset = BinaryCodec.readInt(data, pos);
      pos += 4;

      // Skips a reserved 16-bit field that write always emits as zero.
      pos += 2;

      // The block count gives the header size in 16-bit words; anything beyond the fixed part is payload.
      int size = blockCount * 2;
      if (pos - start < size)
      {
        // For example, a blockCount of 12 gives a size of 24, so the 6 bytes after the fixed 18
        // are copied as payload.
        this.payload = new byte[size - pos + start];
        System.arraycopy(data, pos, this.payload, 0, this.payload.length);
      }

      // Returns the declared size rather than the bytes consumed, so a caller advances by the word
      // count.
      return size;
    }
    throw new ParseException4(ErrorMessages7.unscrambleString(""));
  }

  public int getLength() {
    return this.length;
  }

  // XORs the characters from the end with two alternating keys, keeping their positions.
  public static String transformString(String text) {
    int length = text.length();
    char[] chars = new char[length];
    int secondKey = (2 ^ 5) << 3 ^ 2;
    int i = length - 1;
    int firstKey = (3 ^ 5) << 4 ^ 5;
    // Works from the end, alternating keys; with an odd length, both the last and the first
    // character use firstKey.
    while (i >= 0)
    {
      chars[i] = (char)(text.charAt(i) ^ firstKey);
      i--;

      if (i < 0)
        break;
      chars[i] = (char)(text.charAt(i) ^ secondKey);
      i--;
    }

    return new String(chars);
  }

  public short getVersion()
  {
    return this.version;
  }

  public short getSignature()
  {
    return this.signature;
  }

  public int getRecordSize() {
    int i = 0;

    i += 18;
    i += (this.payload != null ? this.payload.length : 0);

    return i;
  }

  public short getBlockCount()
  {
    short s = 0;

    // Halves the payload length into words, dropping an odd byte; for example, 7 bytes give 9 + 3
    // = 12.
    s = (short)(9 + (this.payload != null ? this.payload.length / 2 : 0));

    return s;
  }

  public int getTotalLength() {
    return getLength() + getBlockCount();
  }

  public short getFlags()
  {
    return this.flags;
  }

  public int getOffset()
  {
    return this.offset;
  }

  public int write(byte[] data, int start)
  {
    int pos = start;

    BinaryCodec.writeShort(data, pos, this.version);
    pos += 2;
    BinaryCodec.writeShort(data, pos, getBlockCount());
    pos += 2;
    BinaryCodec.writeShort(data, pos, this.signature);
    pos += 2;
    BinaryCodec.writeInt(data, pos, this.length);
    pos += 4;
    BinaryCodec.writeShort(data, pos, this.tableCount);
    pos += 2;
    BinaryCodec.writeInt(data, pos, this.offset);
    pos += 4;
    BinaryCodec.writeShort(data, pos, (short)0);
    pos += 2;

    if (this.payload != null)
    {
      System.arraycopy(this.payload, 0, data, pos, this.payload.length);
      pos += this.payload.length;
    }

    return pos;
  }

  public short getTableCount()
  {
    return this.tableCount;
  }
}
