/*
 * Holds one binary record whose layout is chosen by two context flags. With isImageMask set, it is
 * one 16-bit value. With hasColorMap set, it is one byte per entry. Otherwise, it is three 16-bit
 * values. loadData parses and serialize writes the same layout, with the image-mask test checked
 * first. Each accessor throws ElementStateException when the flags do not match its layout.
 */
package com.spire.pdf.packages;

public class NumericElement extends BinaryTable
{
  public static final String EMPTY = "";
  private int second;
  private int singleValue;
  private int third;
  private int first;
  /**
   * Starts as an empty array, not null, so serialize in color-map mode works before any load.
   */
  private int[] values = new int[0];
  
  public void setSingleValue(int value)
  {
    if (!this.context.isImageMask) {
      throw new ElementStateException(StateMessages.getMessage(""));
    }
    this.singleValue = value;
  }
  
  @Override
  public void loadData(DataBlock data)
  {
    if (this.context.isImageMask)
    {
      this.singleValue = BinaryUtils.readUInt16(data.data, 0);
    }
    else if (this.context.hasColorMap)
    {
      this.values = new int[data.data.length];
      for (int i = 0; i < this.values.length; i++)
        this.values[i] = (data.data[i] & 0xFF);
    }
    else
    {
      // up to three 16-bit values at offsets 0, 2 and 4
      if (data.data.length >= 2)
        this.first = BinaryUtils.readUInt16(data.data, 0);
      // Short data leaves the later fields unchanged; for example, 4 bytes set first and second
      // but not third.
      if (data.data.length >= 4)
        this.second = BinaryUtils.readUInt16(data.data, 2);
      if (data.data.length >= 6)
        this.third = BinaryUtils.readUInt16(data.data, 4);
    }
  }
  
  @Override
  public RecordType getType()
  {
    return RecordType.AFTER_PLTE_BEFORE_IDAT;
  }
  
  public int getSingleValue()
  {
    if (!this.context.isImageMask) {
      throw new ElementStateException(ErrorMessages.getMessage(""));
    }
    return this.singleValue;
  }
  
  public int[] getValues()
  {
    if (!this.context.hasColorMap) {
      throw new ElementStateException(StateMessages.getMessage(""));
    }
    return this.values;
  }
  
  public void setFilledValues(int count)
  {
    if (!this.context.hasColorMap) {
      throw new ElementStateException(ErrorMessages.getMessage(""));
    }
    // Makes count entries of 255 plus a trailing 0, so count 2 gives {255, 255, 0}.
    this.values = new int[count + 1];
    for (int i = 0; i < count; i++)
      this.values[i] = 255;
    this.values[count] = 0;
  }
  
  public int[] getMetrics()
  {
    if ((this.context.isImageMask) || (this.context.hasColorMap)) {
      throw new ElementStateException(StateMessages.getMessage(""));
    }
    return new int[] { this.first, this.second, this.third };
  }
  
  public byte[] getValuesAsBytes()
  {
    // getValues enforces the color-map check, and the cast keeps only the low 8 bits, so 256
    // becomes 0.
    int[] nums = getValues();
    byte[] bytes = new byte[nums.length];
    for (int i = 0; i < nums.length; i++)
      bytes[i] = (byte)nums[i];
    return bytes;
  }
  
  public void setValues(int[] values)
  {
    if (!this.context.hasColorMap) {
      throw new ElementStateException(ErrorMessages.getMessage(""));
    }
    // Stores the caller's array itself, so later changes the caller makes to it show up here.
    this.values = values;
  }
  
  @Override
  public void copyFrom(NamedElement elem)
  {
    // Any other element type makes this cast throw ClassCastException.
    NumericElement el = (NumericElement)elem;
    this.singleValue = el.singleValue;
    this.first = el.first;
    this.second = el.second;
    this.third = el.third;
    // The array is copied so the two elements do not share storage; a null source keeps this
    // element's own array.
    if (el.values != null)
    {
      this.values = new int[el.values.length];
      System.arraycopy(el.values, 0, this.values, 0, this.values.length);
    }
  }
  
  public NumericElement(ImageParameters context)
  {
    super("", context);
  }
  
  @Override
  public DataBlock serialize()
  {
    DataBlock data = null;
    if (this.context.isImageMask)
    {
      data = allocate(2, true);
      BinaryUtils.writeUInt16(this.singleValue, data.data, 0);
    }
    else if (this.context.hasColorMap)
    {
      data = allocate(this.values.length, true);
      for (int i = 0; i < data.length; i++)
        data.data[i] = ((byte)this.values[i]);
    }
    else
    {
      data = allocate(6, true);
      BinaryUtils.writeUInt16(this.first, data.data, 0);
      BinaryUtils.writeUInt16(this.second, data.data, 2);
      BinaryUtils.writeUInt16(this.third, data.data, 4);
    }
    return data;
  }
  
  public void setMetrics(int unitsPerEmK, int capHeight, int xHeight)
  {
    if ((this.context.isImageMask) || (this.context.hasColorMap)) {
      // The three values are written by serialize as 16-bit fields, in this order.
      throw new ElementStateException(StateMessages.getMessage(""));
    }
    this.first = unitsPerEmK;
    this.second = capHeight;
    this.third = xHeight;
  }
}
