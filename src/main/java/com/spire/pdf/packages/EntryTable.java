/*
 * Holds a table header of version, entry count, flag and type, read from a ByteStreamReader and
 * written back through PdfWriter2. The entries array is sized from the count on read but left with
 * null slots, and neither read nor write touches entry data.
 */
package com.spire.pdf.packages;

public class EntryTable extends StreamContent
{
  private int version;
  
  private byte entryCount;
  
  private byte type;
  
  private byte flag;
  
  public byte getEntryCount()
  {
    return this.entryCount;
  }
  
  public TableEntry[] entries;
  
  public void setEntries(TableEntry[] value)
  {
    this.entries = value;
  }
  
  public void setEntryCount(byte value)
  {
    this.entryCount = value;
  }
  
  public int getVersion()
  {
    return this.version;
  }
  
  @Override
  public void readContent(ByteStreamReader reader)
  {
    this.version = reader.readInt();
    // Skips eight reserved bytes, the same span that writeContent fills with two zero ints.
    reader.readBytes(8);
    this.entryCount = reader.readByteRaw();
    this.flag = reader.readByteRaw();
    this.type = reader.readByteRaw();
    // The count byte is signed, so a stored value of 128 or more reads as negative and this
    // allocation throws NegativeArraySizeException.
    this.entries = new TableEntry[this.entryCount];
  }
  
  public void setVersion(int value)
  {
    this.version = value;
  }
  
  public TableEntry[] getEntries()
  {
    return this.entries;
  }
  
  @Override
  public void writeContent(PdfWriter2 writer)
  {
    writer.writeInt(this.version);
    writer.writeInt(0);
    writer.writeInt(0);
    writer.writeByte(this.entryCount);
    writer.writeByte(this.flag);
    writer.writeByte(this.type);
    // A trailing zero byte pads the written header to 16 bytes.
    writer.writeByte((byte)0);
  }

  public EntryTable Clone()
  {
    EntryTable copy = new EntryTable();
    CloneTo(copy);
    return copy;
  }

  public void CloneTo(EntryTable dest)
  {
    dest.version = this.version;
    dest.entryCount = this.entryCount;
    dest.type = this.type;
    dest.flag = this.flag;
    // The entries array is shared, not copied, so changes to its slots show in both tables.
    dest.entries = this.entries;
  }
}
