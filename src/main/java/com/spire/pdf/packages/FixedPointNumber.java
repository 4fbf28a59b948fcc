/*
 * Stores a double that serialize writes as one 4-byte block, placed before PLTE and IDAT. loadData
 * restores the value and accepts only a block of exactly 4 bytes.
 */
package com.spire.pdf.packages;

/**
 * A number stored as a 4-byte integer scaled by 100000.
 */
public class FixedPointNumber extends BinaryTable
{
  public FixedPointNumber(ImageParameters pdfDoc)
  {
    super("", pdfDoc);
  }

  @Override
  public DataBlock serialize()
  {
    DataBlock bytes = this.allocate(4, true);
    // Adding 0.5 before the int cast rounds non-negative values to the nearest step: 1.234567
    // becomes 123456.7 + 0.5, truncated to 123457.
    PngStreams.putInt((int)(this.value * 100000.0 + (double)0.5f), bytes.data, 0);
    return bytes;
  }

  @Override
  public void loadData(DataBlock bytes)
  {
    if (bytes.length != 4)
    {
      throw new InvalidValueException(MessageStrings.decode("") + bytes);
    }
    else
    {
      this.value = (double)PngStreams.readInt(bytes.data, 0) / 100000.0;
    }
  }

  public double getValue()
  {
    return this.value;
  }

  public void setValue(double value)
  {
    this.value = value;
  }

  @Override
  public RecordType getType()
  {
    return RecordType.BEFORE_PLTE_AND_IDAT;
  }

  @Override
  public void copyFrom(NamedElement primitive)
  {
    this.value = ((FixedPointNumber)primitive).value;
  }
  public static final String EMPTY_TEXT = "";

  private double value;
}
