package com.spire.pdf.packages;

public class WoffHeader
{
  public void readFrom(BigEndianReader r) throws Exception
  {
    signature = r.readUInt32();
    if((signature & 0xffffffffL) != WOFF_SIG) throw new UnsupportedOperationException(Progress.reverseString(""));

    // Flavor of the wrapped font data.
    flavor = r.readUInt32();

    // Total size in bytes of the woff file.
    length = r.readUInt32();

    // Number of entries in directory of font tables.
    numTables = r.readUInt16();
    // Reserved; set to 0.
    reserved = r.readUInt16();

    // Total size in bytes of the uncompressed font.
    totalSfntSize = r.readUInt32();

    // Major/Minor version of the WOFF file.
    majorVersion = r.readUInt16();
    minorVersion = r.readUInt16();

    // Offset to metadata block, from beginning of WOFF file.
    metaOffset = r.readUInt32();

    // Length of compressed metadata block.
    metaLength = r.readUInt32();

    // Uncompressed size of metadata block.
    metaOrigLength = r.readUInt32();

    // Offset to private data block, from beginning of WOFF file.
    privOffset = r.readUInt32();

    // Length of private data block.
    privLength = r.readUInt32();
  }

  public int numTables;
  public int reserved;
  public int majorVersion;
  public int minorVersion;

  public long privOffset;
  public long privLength;
  public long metaOffset;
  public long metaLength;
  public long metaOrigLength;
  public long length;
  public long flavor;
  public long signature;
  public long totalSfntSize;


  public void initDefaults()
  {
    signature = WOFF_SIG;
    flavor = 0x00010000;
    majorVersion = 1;
  }


  private static final long WOFF_SIG = 2001684038L;
}
