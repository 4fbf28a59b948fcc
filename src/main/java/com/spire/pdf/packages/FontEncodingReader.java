/*
 * Fills the charCodes and glyphIds arrays of a CffEncodingMap for a CFF font program, indexed by
 * character code. The header format value is used two ways: 0 and 1 select the predefined standard
 * or expert encoding, and any larger value is an offset to seek to for a custom encoding table. In
 * a custom table, the low seven bits of the first byte select a code list (0) or code ranges (1).
 * Glyph ids are then assigned consecutively from 1, and each code's charCode is the charset entry
 * for its glyph. A set high bit adds extra code-to-SID pairs afterwards.
 */
package com.spire.pdf.packages;

public class FontEncodingReader
{
  private ByteReader3 reader;
  private FontProgram2 fontProgram;

  public FontEncodingReader(FontProgram2 fontProgram, ByteReader3 reader)
  {
    this.reader = reader;
    this.fontProgram = fontProgram;
  }

  public void readEncoding(CffEncodingMap encoding)
    throws Exception
  {
    // Upper bound for the glyph id searches below.
    int glyphsCount = this.fontProgram.getMetrics().getLookup().getCount();
    if (this.fontProgram.getDefaultStyle().getHeader().format > 1L) {
      this.reader.seek(this.fontProgram.getDefaultStyle().getHeader().format);
      int extFlag = this.reader.readUnsignedByte();
      int p;
      int p1;
      switch ((byte)(extFlag & 0xFF & 0x7F))
      {
      case 1:
      {
        int count = this.reader.readUnsignedByte();
        // Glyph 0 is never given a code; the first encoded code maps to glyph 1.
        int gid = 1;

        for (p = 0; p < (count & 0xFF); p++) {
          int start = this.reader.readUnsignedByte();
          int tail = this.reader.readUnsignedByte();

          // Each range covers tail + 1 codes. For example, start 65 and tail 2 assign codes 65, 66
          // and 67 to gid, gid + 1 and gid + 2.
          for (p1 = 0; p1 < (tail & 0xFF) + 1; p1++) {
            int code = (start & 0xFF) + p1;
            // Codes or glyphs out of range are skipped, but gid still advances, so later codes
            // keep their positions.
            if (code < encoding.glyphIds.length && code < encoding.charCodes.length
                && (gid & 0xFFFF) < this.fontProgram.getMetrics().getCharset().getGlyphs().length) {
              encoding.glyphIds[code] = gid;
              encoding.charCodes[code] = this.fontProgram.getMetrics().getCharset().getGlyphs()[(gid & 0xFFFF)];
            }
            gid++;
          }
        }

        break;
      }
      case 0:
      {
        int qty = this.reader.readUnsignedByte();
        int gid = 1;

        for (p = 0; p < (qty & 0xFF); p++) {
          int key = this.reader.readUnsignedByte();
          if ((gid & 0xFF) < glyphsCount) {
            encoding.glyphIds[(key & 0xFF)] = (gid & 0xFF);
            encoding.charCodes[(key & 0xFF)] = this.fontProgram.getMetrics().getCharset().getGlyphs()[(gid & 0xFF)];
          }
          gid++;
        }
      }
      }

      // High bit set: supplementary code-to-SID mappings follow
      if ((extFlag & 0xFF & 0x80) != 0) {
        // Each supplement sets the code's SID directly and then searches the charset from glyph 0
        // for that SID; if no glyph matches, glyphIds for that code keeps its earlier value.
        int count = this.reader.readUnsignedByte();

        for (p = 0; p < (count & 0xFF); p++) {
          int code = this.reader.readUnsignedByte();
          int sid = this.reader.readUnsignedShort();
          encoding.charCodes[(code & 0xFF)] = sid;
          for (p1 = 0; (p1 & 0xFFFF) < glyphsCount; p1++) {
            if (this.fontProgram.getMetrics().getCharset().getGlyphs()[(p1 & 0xFFFF)] == sid) {
              encoding.glyphIds[(code & 0xFF)] = p1;
              break;
            }
          }
        }
      }
    }
    else
    {
      int p;
      int p1;
      // Any value other than 0 or 1 leaves charCodes as they are, and the matching loop below then
      // works on the existing contents.
      switch ((int)this.fontProgram.getDefaultStyle().getHeader().format)
      {
      case 0:
        for (p = 0; p <= 255; p++) {
          encoding.charCodes[p] = ServiceRegistry2.getInstance().getStandardEncoding().map((byte)p);
        }
        break;
      case 1:
        for (p = 0; p <= 255; p++) {
          encoding.charCodes[p] = ServiceRegistry2.getInstance().getExpertEncoding().map((byte)p);
        }
      }

      for (p = 0; p <= 255; p++) {
        // Codes whose SID is 0 are skipped and keep their current glyph id.
        if ((encoding.charCodes[p] & 0xFFFF) != 0)
        {
          boolean needRemove = false;

          // The search starts at glyph 1 and takes the first glyph whose charset SID equals the
          // code's SID.
          for (p1 = 1; (p1 & 0xFFFF) < glyphsCount; p1++) {
            if (this.fontProgram.getMetrics().getCharset().getGlyphs()[(p1 & 0xFFFF)] == encoding.charCodes[p])
            {
              encoding.glyphIds[p] = p1;
              needRemove = true;
              break;
            }
          }
          // A code whose SID matches no glyph is cleared in both arrays.
          if (!needRemove) {
            encoding.glyphIds[p] = 0;
            encoding.charCodes[p] = 0;
          }
        }
      }
    }
  }
}
