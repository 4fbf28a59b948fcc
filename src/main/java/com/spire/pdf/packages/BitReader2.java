package com.spire.pdf.packages;

public class BitReader2 {
  private final StreamHandler input;

  private int currentByte;

  private static final byte EMPTY[] = {};

  /**
   * Bit position within currentByte; -1 when no byte is loaded
   */
  private int bitOffset;


  /**
   * Reads raw bytes into the given array
   */
  public int read(byte[] data, int offset, int length)
  {
    // Discard accumulated bits
    reset();

    // Read bytes from the underlying input
    return input.read(data, offset, length);
  }

  /**
   * Reads the given number of bits, lowest bits first
   * @param bitCount  number of bits to read
   * @return the bits read
   */
  public int readBits(final int bitCount) {
    // Loaded data
    int result = 0;
    int rshift = 0;
    // Bits used for current byte
    int tb;
    for (int bits = bitCount;
         bits > 0;
         bits -= tb)
    {
      if (bitOffset < 0 || 8 <= bitOffset)
      {
        currentByte = input.readByte();
        bitOffset = 0;

        // EOF
        if (currentByte == -1)
        {
          throw new CMapParseException();
        }
      }

      // The request extends past the current byte
      if (bitOffset + bits - 8 > 0)
      {
        // tb= remaining bits of the byte
        tb = 8 - bitOffset;
      }

      // Within a byte
      else
      {
        // tb= remaining requested bits
        tb = bits;
      }

      // Mask & accumulate to result
      result |= (currentByte&VariantConverter.toInt(EMPTY[tb-1],6)) << rshift;
      rshift += tb;
      bitOffset +=tb;

      // Bits in currentByte are consumed,
      // so remove & move to the next
      if (bitOffset < 8)
      {
        currentByte >>= tb;
      }
    }
    return result;
  }

  /**
   * Discards accumulated data
   */
  public void reset() {
    bitOffset = -1;
  }


  public BitReader2(final StreamHandler input) {
    this.input = input;
    bitOffset = -1;
  }
}
