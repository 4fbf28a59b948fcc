/*
 * Reads a character-map subtable in the trimmed-array layout: two 16-bit fields are skipped, then
 * the first character code, the entry count and that many glyph ids are read, and then the base
 * class continues reading. getGlyphIndex answers only for codes in the contiguous range that
 * starts at firstCode and gives glyph 0 for anything else.
 */
package com.spire.pdf.packages;

public class TrimmedCmapTable extends CmapTable2 {
   private int[] glyphIds;
   private int firstCode;
   private int glyphCount;

   @Override
   public void readFrom(DataReader ttfReader) {
      try {
         ttfReader.readUnsignedShort();
         ttfReader.readUnsignedShort();
      } catch (Exception ex) {
         ex.printStackTrace();
      }

      try {
         this.firstCode = ttfReader.readUnsignedShort();
      } catch (Exception ex) {
         ex.printStackTrace();
      }

      try {
         this.glyphCount = ttfReader.readUnsignedShort();
      } catch (Exception ex) {
         ex.printStackTrace();
      }

      this.glyphIds = new int[this.glyphCount];

      for(int i = 0; i < (this.glyphCount & '\uffff'); ++i) {
         try {
            this.glyphIds[i] = ttfReader.readUnsignedShort();
         } catch (Exception ex) {
            ex.printStackTrace();
         }
      }

      super.readFrom(ttfReader);
   }

   @Override
   public int getGlyphIndex(char character) {
      // With firstCode 32 and glyphCount 3, codes 32 to 34 map to glyphIds[0] through glyphIds[2],
      // while 'A' (65) gives 0.
      return character >= (this.firstCode & '\uffff') && character < (this.firstCode & '\uffff') + (this.glyphCount & '\uffff') ? this.glyphIds[character - (this.firstCode & '\uffff')] : 0;
   }

   public TrimmedCmapTable(int platformID, int platformSpecificID) {
      super(platformID, platformSpecificID);
   }

   public TrimmedCmapTable() {
      // In TrueType, platform 3 with encoding 1 is the Windows Unicode BMP mapping.
      super(3, 1);
   }
}
