/*
 * Tracks the current pass and row of seven-pass interlaced image decoding (the offsets and steps
 * of PNG's Adam7 scheme) and copies each decoded pass row into a full-width output row. setPass
 * fixes the vertical and horizontal start and step of a pass and derives how many rows
 * (columnCount) and pixels per row (rowCount) it has. setRow then maps a row index within the pass
 * to an image row in position. copyBytes and copyInts place the samples either colorCount at a
 * time or, for depths below a byte, bit by bit through packBytes and packInts. The constructor
 * leaves the layout at pass 1, row 0.
 */
package com.spire.pdf.packages;

public class InterlaceLayout
{
  private int position;
  private final ImageParameters context;
  private int pass;
  private int step;
  private int passOffset;
  private int passStart;
  private int passStep;
  /**
   * Row index within the current pass; it stays -1 only until the constructor's setRow(0).
   */
  private int format = -1;
  private int outputOffset;
  private int rowStride;
  private int columnCount;
  private short[][] shortRows;
  private byte[][] byteRows;
  private int[][] intRows;
  private int rowCount;
  private final int bitsPerSample;
  private final int pixelsPerByte;
  private final int mask;
  
  public int[][] getIntRows()
  {
    return intRows;
  }
  
  public void setByteRows(byte[][] value)
  {
    byteRows = value;
  }
  
  public short[][] getShortRows()
  {
    return shortRows;
  }
  
  public void setShortRows(short[][] value)
  {
    shortRows = value;
  }
  
  public int getRowCount()
  {
    return rowCount;
  }
  
  /**
   * True only on pass 7 when the row index is the last row of that pass.
   */
  public boolean isLastPixel()
  {
    if ((pass == 7) && (format == columnCount - 1)) {
      return true;
    }
    return false;
  }
  
  public int getPosition()
  {
    return position;
  }
  
  public void copyInts(int[] source, int[] dest, boolean expand)
  {
    if ((context.subByteDepth) && (expand))
    {
      packInts(source, dest);
    }
    else
    {
      int k = 0;
      // j walks output positions from passStart*colorCount in steps of rowStride =
      // step*colorCount, while k walks the compact source; for example, pass 2 with colorCount 3
      // writes pixels at 12, 36, 60 and so on.
      for (int j = outputOffset; k < rowCount * context.colorCount; j += rowStride)
      {
        for (int m = 0; m < context.colorCount; m++)
        {
          dest[j + m] = source[(k + m)];
        }
        k += context.colorCount;
      }
    }
  }
  
  public void setIntRows(int[][] value)
  {
    intRows = value;
  }
  
  public int getPass()
  {
    return pass;
  }
  
  public byte[][] getByteRows()
  {
    return byteRows;
  }
  
  // Spreads the sub-byte samples of one pass row over their places in the destination row
  private void packBytes(byte[] source, byte[] dest)
  {
    int mask = this.mask;
    int sourceBitOffset = -1;
    int m = 0;
    for (int j = passStart; m < rowCount; j += step)
    {
      // sourceBitOffset cycles 0 to pixelsPerByte-1 as m advances, tracking which sample of the
      // current source byte is read.
      sourceBitOffset++;
      int sourceByte = m / pixelsPerByte;
      if (sourceBitOffset >= pixelsPerByte) {
        sourceBitOffset = 0;
      }
      // The mask moves one sample to the right for each step and is reset to the top sample
      // whenever a new source byte starts, so the shift on the first step is undone at once.
      mask >>= bitsPerSample;
      if (sourceBitOffset == 0) {
        mask = this.mask;
      }
      int dbyte = j / pixelsPerByte;
      int dbit = j % pixelsPerByte;
      
      int value = source[sourceByte] & mask;
      int shift;
      // The sample is moved from its source slot to the destination slot dbit. For example, at 2
      // bits (pixelsPerByte 4) in pass 2 (passStart 4, step 8), m=1 reads mask 48 and lands at
      // j=12, so dbyte 3, dbit 0 and shift -1, and it moves left by 2 bits.
      if ((shift = dbit - sourceBitOffset) > 0) {
        value >>= shift * bitsPerSample;
      } else if (shift < 0) {
        value <<= -shift * bitsPerSample;
      }
      // OR keeps samples that other passes already stored in the same byte, so the target slot
      // must be zero before this call.
      dest[dbyte] = ((byte)(dest[dbyte] | value));m++;
    }
  }
  
  public void copyBytes(byte[] source, byte[] dest, boolean expand)
  {
    if ((context.subByteDepth) && (expand))
    {
      packBytes(source, dest);
    }
    else
    {
      int k = 0;
      for (int j = outputOffset; k < rowCount * context.colorCount; j += rowStride)
      {
        for (int m = 0; m < context.colorCount; m++)
        {
          dest[j + m] = source[(k + m)];
        }
        k += context.colorCount;
      }
    }
  }
  
  public int getRows()
  {
    return getRowCount();
  }
  
  public InterlaceLayout(ImageParameters context)
  {
    position = -1;
    this.context = context;
    pass = 0;
    if (this.context.subByteDepth)
    {
      // pixelsPerByte is 8/bitsPerComponent, and the mask selects the top sample of a byte: 128
      // for 1 bit, 192 for 2 bits, 240 otherwise.
      pixelsPerByte = (8 / this.context.bitsPerComponent);
      bitsPerSample = this.context.bitsPerComponent;
      if (this.context.bitsPerComponent == 1) {
        mask = 128;
      } else if (this.context.bitsPerComponent == 2) {
        mask = 192;
      } else {
        mask = 240;
      }
    }
    else
    {
      // Only the packing methods read these values, and they run only when subByteDepth is set.
      pixelsPerByte = 1;
      bitsPerSample = 1;
      mask = 1;
    }
    // setPass runs because pass starts at 0, and it must come before setRow, which reads passStep
    // and passOffset.
    setPass(1);
    setRow(0);
  }
  
  // Spreads the sub-byte samples of one pass row over their places in the destination row
  private void packInts(int[] source, int[] dest)
  {
    int mask = this.mask;
    int sourceBitOffset = -1;
    int m = 0;
    for (int j = passStart; m < rowCount; j += step)
    {
      sourceBitOffset++;
      int sourceByte = m / pixelsPerByte;
      if (sourceBitOffset >= pixelsPerByte) {
        sourceBitOffset = 0;
      }
      mask >>= bitsPerSample;
      if (sourceBitOffset == 0) {
        mask = this.mask;
      }
      int dbyte = j / pixelsPerByte;
      int dbit = j % pixelsPerByte;
      
      int value = source[sourceByte] & mask;
      int shift;
      if ((shift = dbit - sourceBitOffset) > 0) {
        value >>= shift * bitsPerSample;
      } else if (shift < 0) {
        value <<= -shift * bitsPerSample;
      }
      // Same placement as packBytes, but on int arrays.
      dest[dbyte] |= value;m++;
    }
  }
  
  public int getFormat()
  {
    return format;
  }
  
  public void setRow(int value)
  {
    format = value;
    // Maps the pass row to an image row; for example, pass 3 row 2 gives 2*8+4 = 20. A row outside
    // the image height throws.
    position = (format * passStep + passOffset);
    if ((position < 0) || (position >= context.height)) {
      throw new DecodingException(Angle.decode(""));
    }
  }
  
  public void setPass(int value)
  {
    // Setting the current pass again changes nothing, so the counts and offsets stay as they are.
    if (pass == value) {
      return;
    }
    pass = value;
    // Start offsets and steps of the seven interlace passes
    switch (pass)
    {
    case 1: 
      step = 8;passStep = 8;passOffset = 0;passStart = 0;
      break;
    case 2: 
      step = 8;passStep = 8;passStart = 4;passOffset = 0;
      break;
    case 3: 
      step = 4;passStep = 8;passStart = 0;passOffset = 4;
      break;
    case 4: 
      step = 4;passStep = 4;passStart = 2;passOffset = 0;
      break;
    case 5: 
      step = 2;passStep = 4;passStart = 0;passOffset = 2;
      break;
    case 6: 
      step = 2;passStep = 2;passStart = 1;passOffset = 0;
      break;
    case 7: 
      step = 1;passStep = 2;passStart = 0;passOffset = 1;
      break;
    default: 
      throw new DecodingException(ErrorText.decode("") + pass);
    }
    // Rounds up (height - passOffset)/passStep by adding one and then correcting. For example,
    // height 10 in pass 3 gives 6/8+1 = 1 row at row 4, while height 4 gives 1 and then drops to 0
    // because 4 >= 4.
    columnCount = ((context.height - passOffset) / passStep + 1);
    if ((columnCount - 1) * passStep + passOffset >= context.height) {
      columnCount -= 1;
    }
    rowCount = ((context.width - passStart) / step + 1);
    if ((rowCount - 1) * step + passStart >= context.width) {
      rowCount -= 1;
    }
    // A pass with no pixels in a row also gets no rows, so it is skipped entirely.
    if (rowCount == 0) {
      columnCount = 0;
    }
    // rowStride and outputOffset are counted in samples, not pixels, so the plain copy can index
    // interleaved colour components directly.
    rowStride = step * context.colorCount;
    outputOffset = (passStart * context.colorCount);
  }
  
  public int getColumnCount()
  {
    return columnCount;
  }
}
