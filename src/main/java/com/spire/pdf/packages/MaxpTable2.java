/*
 * Reads and writes the font maxp table, which gives the glyph count and, in version 1.0, the
 * limits TrueType outlines and hinting need. The constructor pulls fields in table order from a
 * big-endian reader, and write emits the same layout. A version 0.5 table stops after numGlyphs in
 * both directions.
 */
package com.spire.pdf.packages;

public class MaxpTable2
  extends SfntTable
{
  public long version;
  public int numGlyphs;
  public int maxPoints;
  public int maxContours;
  public int maxCompositePoints;
  public int maxCompositeContours;
  public int maxZones;
  public int maxTwilightPoints;
  public int maxStorage;
  public int maxFunctionDefs;
  public int maxInstructionDefs;
  public int maxStackElements;
  public int maxSizeOfInstructions;
  public int maxComponentElements;
  public int maxComponentDepth;
  
  public MaxpTable2(BigEndianReader paramBigEndianReader)
  {
    // readUint32 returns a long so the unsigned version is kept; the checks below mask it to its
    // low 32 bits.
    this.version = paramBigEndianReader.readUint32();
    this.numGlyphs = paramBigEndianReader.readUint16();
    
    // 20480 is 0x00005000, the 16.16 fixed version 0.5, which carries only numGlyphs.
    if ((this.version & 0xFFFFFFFFL) == 20480L) {
      return;
    }
    
    // Any version other than 1.0 (65536 = 0x00010000) is rejected before further bytes are read.
    if ((this.version & 0xFFFFFFFFL) != 65536L) {
      throw new UnsupportedOperationException(ErrorMessagesA.decodeMessage(""));
    }
    
    this.maxPoints = paramBigEndianReader.readUint16();
    this.maxContours = paramBigEndianReader.readUint16();
    this.maxCompositePoints = paramBigEndianReader.readUint16();
    this.maxCompositeContours = paramBigEndianReader.readUint16();
    this.maxZones = paramBigEndianReader.readUint16();
    this.maxTwilightPoints = paramBigEndianReader.readUint16();
    this.maxStorage = paramBigEndianReader.readUint16();
    this.maxFunctionDefs = paramBigEndianReader.readUint16();
    this.maxInstructionDefs = paramBigEndianReader.readUint16();
    this.maxStackElements = paramBigEndianReader.readUint16();
    this.maxSizeOfInstructions = paramBigEndianReader.readUint16();
    this.maxComponentElements = paramBigEndianReader.readUint16();
    this.maxComponentDepth = paramBigEndianReader.readUint16();
  }
  
  @Override
  public void write(BigEndianWriter paramBigEndianWriter) {
    try {
      paramBigEndianWriter.writeUint32(this.version);
      // Masking keeps the low 16 bits, so a count above 65535 wraps instead of failing.
      paramBigEndianWriter.writeUint16(this.numGlyphs & 0xFFFF);
      
      if ((this.version & 0xFFFFFFFFL) == 20480L) {
        return;
      }
      
      // maxPoints, maxContours, maxCompositePoints and maxCompositeContours go out as the fixed
      // values 2048, 120, 512 and 30 whatever was parsed, and maxComponentElements is likewise
      // written as 30 below.
      paramBigEndianWriter.writeUint16(2048);
      paramBigEndianWriter.writeUint16(120);
      
      paramBigEndianWriter.writeUint16(512);
      paramBigEndianWriter.writeUint16(30);
      
      paramBigEndianWriter.writeUint16(this.maxZones & 0xFFFF);
      paramBigEndianWriter.writeUint16(this.maxTwilightPoints & 0xFFFF);
      paramBigEndianWriter.writeUint16(this.maxStorage & 0xFFFF);
      paramBigEndianWriter.writeUint16(this.maxFunctionDefs & 0xFFFF);
      paramBigEndianWriter.writeUint16(this.maxInstructionDefs & 0xFFFF);
      paramBigEndianWriter.writeUint16(this.maxStackElements & 0xFFFF);
      paramBigEndianWriter.writeUint16(this.maxSizeOfInstructions & 0xFFFF);
      paramBigEndianWriter.writeUint16(30);
      paramBigEndianWriter.writeUint16(this.maxComponentDepth & 0xFFFF);
    } catch (Exception exception) {}
  }
}
