/*
 * Turns chars into bytes. Chars in a fixed printable ASCII set go out unchanged. Any other char
 * goes into a section opened by '+' and closed by '-', where its 16 bits are packed into six-bit
 * groups drawn from a 64-letter alphabet. encode takes one char per call, and bits and bitCount
 * carry the open section and its pending bits from call to call. finish closes an open section at
 * end of input, and reset drops that state.
 */
package com.spire.pdf.packages;

public class Base64Encoder extends BaseEncoder
{
  private byte[] alphabetBytes;
  /**
   * A bitCount of -1 means no section is open; 0 or more counts the pending bits held in bits.
   */
  private final int noPendingBits = -1;

  public Base64Encoder(boolean urlSafe, TextEncodings options)
  {
    super(options);
    this.bits = 0;
    this.bitCount = noPendingBits;

    this.urlSafe = urlSafe;
    initTables();
  }

  @Override
public int maxEncodedLength(int length)
  {
    if (length < 0) throw new ArgumentOutOfRangeException2(ErrorMessages1.getMessage(""), ErrorMessages3.getMessage(""));
    // Worst case is three bytes per char plus two, so 4 chars allow 14 bytes.
    return 2 + length * 3;
  }

  @Override
public int encodeAll(char[] input, int position, int length, boolean endOfInput)
  {
    byte[] output = new byte[maxEncodedLength(length)];
    int outputLength = encodeInto(input, position, length, output, 0, endOfInput);
    return outputLength;
  }

  @Override
public void reset()
  {
    this.bits = 0;
    this.bitCount = noPendingBits;
  }

  @Override
public void finish(EncodeBuffer buffer)
  {
    flushAtEnd(buffer);
  }

  @Override
public void encode(EncodeBuffer buffer)
  {
    char c2 = buffer.input[buffer.position++];
    if (isDirect(c2))
      writeDirect(buffer, c2);
    else
      encodeShifted(buffer, c2);
  }

  // Characters in the direct set are written as-is, everything else goes through the base64 shift.
  private boolean isDirect(char c2)
  {
    // The c2 < 128 test keeps the lookup inside the 128-entry table, so every char from 128 up is
    // shifted.
    return (c2 < 128) && (this.directChars[c2]);
  }

  private void flushAtEnd(EncodeBuffer buffer)
  {
    if ((this.bitCount >= 0) && (buffer.endOfInput))
    {
      closeShift(buffer);
      this.bits = 0;
    }
  }

  private void encodeShifted(EncodeBuffer buffer, char c2)
  {
    // Outside a section a '+' becomes the two bytes '+' and '-' instead of six-bit groups.
    if ((this.bitCount < 0) && (c2 == '+'))
    {
      beginShift(buffer);
      endShift(buffer);
      return;
    }

    if (this.bitCount < 0) beginShift(buffer);

    // Only low bits are read back through the 0x3F masks, so old bits pushed off the top of the
    // int do no harm. For example, one char gives bitCount 16, the loop writes groups at shifts 10
    // and 4, and 4 bits stay pending.
    this.bits = (this.bits << 16 | c2);
    this.bitCount += 16;

    while (this.bitCount >= 6)
    {
      this.bitCount -= 6;
      writeSixBits(buffer);
    }
  }

  private void beginShift(EncodeBuffer buffer)
  {
    buffer.write((byte)43);
    this.bitCount = 0;
  }

  private void endShift(EncodeBuffer buffer)
  {
    buffer.write((byte)45);
    this.bitCount = noPendingBits;
  }

  private void writeDirect(EncodeBuffer buffer, char c2)
  {
    // An open section is closed first so the direct byte is not read as part of it.
    if (this.bitCount >= 0) closeShift(buffer);
    buffer.write((byte)c2);
  }

  private void closeShift(EncodeBuffer buffer)
  {
    if (this.bitCount > 0) writeRemainingBits(buffer);
    endShift(buffer);
  }

  private void writeRemainingBits(EncodeBuffer buffer)
  {
    // Pads the pending bits with zeros up to six: with 4 pending, bits << 2 moves them to the top
    // of the last group.
    buffer.write(this.alphabetBytes[(this.bits << 6 - this.bitCount & 0x3F)]);
    this.bitCount = 0;
  }

  private void writeSixBits(EncodeBuffer buffer)
  {
    buffer.write(this.alphabetBytes[(this.bits >> this.bitCount & 0x3F)]);
  }

  private void initTables() {
    this.alphabetBytes = new byte[64];

    int i = 0;
    while (i < 64)
    {
      this.alphabetBytes[i] = ((byte)"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(i));
      i++;
    }

    this.directChars = new boolean[128];

    int length = "\t\n\r '(),-./0123456789:?ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".length();
    i = 0;
    while (i < length)
    {
      this.directChars["\t\n\r '(),-./0123456789:?ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".charAt(i)] = true;
      i++;
    }

    if (this.urlSafe)
    {
      length = "".length();
      i = 0;
      while (i < length)
      {
        this.directChars["".charAt(i)] = true;
        i++;
      }
    }
  }

  public static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
  private static final String ignorableChars = "\t\n\r '(),-./0123456789:?ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
  private static final String urlSafeExtraChars = "";
  private boolean urlSafe;
  private boolean[] directChars;
  private final int initialBits = 0;
  public int bits;
  public int bitCount;
}
