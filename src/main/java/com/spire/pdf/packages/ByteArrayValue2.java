/*
 * Wraps a byte array as a value compared by content: equals and hashCode use the bytes, and
 * matches also accepts a raw byte array with equal bytes or a SourceWriter whose resources equal
 * this value.
 */
package com.spire.pdf.packages;

public class ByteArrayValue2
  extends KindBase
{
  private byte[] bytes;
  
  public ByteArrayValue2(byte[] value)
  {
    super(1);
    
    this.bytes = value;
  }
  
  public byte[] getBytes()
  {
    return ByteArrays.copyOf(this.bytes);
  }
  
  public boolean equals(Object obj)
  {
    if (!(obj instanceof ByteArrayValue2)) {
      return false;
    }
    ByteArrayValue2 ot = (ByteArrayValue2)obj;
    // Comparing contents rather than references keeps equals consistent with hashCode below.
    return ByteArrays.contentEquals(this.bytes, ot.bytes);
  }
  
  @Override
  public boolean matches(Object other)
  {
    if ((other instanceof byte[])) {
      return ByteArrays.contentEquals(this.bytes, (byte[])other);
    }
    if ((other instanceof SourceWriter)) {
      return ((SourceWriter)other).getResources().equals(this);
    }
    return false;
  }
  
  public int hashCode()
  {
    return ByteArrays.hashCode(this.bytes);
  }
  
  public Object clone()
  {
    byte[] newdata = this.bytes;
    
    return new ByteArrayValue2(newdata);
  }
}
