/*
 * Describes one tag: its id, element type, read and write counts, a bit value, two flags and a
 * name. All of these are set by the constructor, and only the name can change afterwards.
 */
package com.spire.pdf.packages;

public class TagDescriptor
{
  public static final short NEG_ONE = -1;
  public static final short NEG_TWO = -2;
  public static final short NEG_THREE = -3;
  public short getReadCount() {
    return this.readCount;
  }
  public short getWriteCount() {
    return this.writeCount;
  }
  private TagId tag;
  private ElementKind type;
  private boolean okToChange;
  private boolean passCount;
  private short readCount;
  private String name;
  private short writeCount;
  private short bit;
  
  public TagId getTag() {
    return this.tag;
  }
  
  public short getBit() {
    return this.bit;
  }
  
  public boolean isOkToChange() {
    return this.okToChange;
  }
  
  public boolean isPassCount() {
    return this.passCount;
  }
  
  public String getName() {
    return this.name;
  }
  
  public ElementKind getType() {
    return this.type;
  }
  
  public void setName(String paramString) {
    this.name = paramString;
  }
  
  @Override
  public String toString() {
    // The stored name is returned only when bit is 65 and the name is non-empty; with bit 65, a
    // null name makes length() throw NullPointerException.
    if (this.bit == 65 && this.name.length() != 0) {
      return this.name;
    }
    return TagId.values().toString();
  }
  
  /**
   * Arguments are assigned in this order: tag, readCount, writeCount, type, bit, okToChange,
   * passCount, name.
   */
  public TagDescriptor(TagId paramTagKind, short paramShort1, short paramShort2, ElementKind paramElementKind, short paramShort3, boolean paramBoolean1, boolean paramBoolean2, String paramString) {
    this.tag = paramTagKind;
    this.readCount = paramShort1;
    this.writeCount = paramShort2;
    this.type = paramElementKind;
    this.bit = paramShort3;
    this.okToChange = paramBoolean1;
    this.passCount = paramBoolean2;
    this.name = paramString;
  }
}
