package com.spire.pdf.packages;

/**
 * <p>Writer for strings of '0' and '1' characters. Bits are filled from the left-most to the right-most bit of each byte.</p>
 */
public class BitStringWriter
{
  // Position of the next byte to be written.
  private int position;

  // Mask of the current bit within the byte being assembled.
  private int mask;

  // Accumulator holding the bits of the byte being assembled.
  private int accumulator;

  // Byte array that the writer is writing to.
  private byte[] buffer;

  /**
   * <p>Gets the current location of the next item to be written.</p>
   *
   * @returns the current location of the next item to be written
   */
  public int getPosition()
  {
    return position;
  }

  /**
   * <p>Sets the next location of the item to be written.</p>
   *
   * @param value the next location of the item to be written
   */
  public void setPosition(int value)
  {
    flushPartial();
    reset();
    position = value;
  }

  /**
   * <p>Flushes the partial byte accumulated so far.</p>
   * <p>If some bits of the current byte have been written, the byte is stored into the buffer.</p>
   */
  public void flushPartial()
  {
    if (mask != 0x80 && position < buffer.length)
      storeAccumulator();
  }

  /**
   * <p>Initializes a new instance of the <b>BitStringWriter</b> class.</p>
   * @param imageData the buffer which is written into
   */
  public BitStringWriter(byte[] imageData)
  {
    buffer = imageData;
    reset();
  }

  private void reset()
  {
    accumulator = 0;
    mask = 0x80;
  }

  private boolean isMaskFull()
  {
    return mask == 1;
  }

  /**
   * <p>Adds the current bit mask to the accumulator.</p>
   */
  public void accumulateMask()
  {
    accumulator += (byte) mask & 0xff;
  }

  /**
   * <p>Writes a 1 bit for each '1' and a 0 bit for each '0'; other characters are ignored.</p>
   * @param s Bit string used for writer to write data into the buffer
   */
  public void writeBits(String s)
  {
    for (int i = 0; i < s.length(); i++)
    {
      switch (s.charAt(i))
      {
        case '0':
            {
                while (true)
                {
                    if (true)
                    {
                        advanceBit();
                        break;
                    }
                }
                break;
            }
        case '1':
            {
                accumulateMask();
                advanceBit();
                break;
            }
      }
    }
  }

  private void storeAccumulator()
  {
    buffer[getPosition()] = (byte)accumulator;
  }

  /**
   * <p>Advances to the next bit.</p>
   */
  public void advanceBit()
  {
    if (isMaskFull())
    {
      storeAccumulator();
      setPosition(getPosition() + 1);
      return;
    }
    mask >>= 1;
  }
}
