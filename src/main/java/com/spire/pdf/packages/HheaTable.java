/*
 * Holds a font's horizontal header values: ascender, descender, line gap, maximum advance,
 * side-bearing limits, caret slope and the horizontal-metric count. readTable seeks to the table
 * offset and fills the fields in file order before the base read runs. writeTable writes the same
 * fields in the same order when the table is loaded, and otherwise leaves the writing to the base
 * class.
 */
package com.spire.pdf.packages;

public class HheaTable extends FontTable2
{
  public static final String TAG = "hhea";
  public static final String TABLE_TAG = "hhea";

  private float version;
  private short ascender;
  private short descender;
  private short lineGap;
  private int advanceWidthMax;
  private short minLeftSideBearing;
  private short minRightSideBearing;
  private short xMaxExtent;
  private int numberOfHMetrics;
  private short metricDataFormat;
  private short caretOffset;
  private short caretSlopeRise;
  private short caretSlopeRun;

  public int getAdvanceWidthMax() {
    return this.advanceWidthMax;
  }

  // Each field is read on its own; a failing read is printed and reading goes on.
  @Override
  public void readTable(DataReader ttfReader) {
    try {
      // Masking with 0xffffffffL keeps only the low 32 bits as a non-negative long, so an offset
      // of -1 as an int seeks to 4294967295 rather than to a negative position.
      ttfReader.seek(getOffset() & 0xffffffffL);
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      // A failed read leaves its field at the value it already had: zero, or the 1.0 version that
      // the table-set constructor sets.
      this.version = ttfReader.readFixed();
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      this.ascender = ttfReader.readInt16();
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      this.descender = ttfReader.readInt16();
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      this.lineGap = ttfReader.readInt16();
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      this.advanceWidthMax = ttfReader.readUnsignedShort();
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      this.minLeftSideBearing = ttfReader.readInt16();
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      this.minRightSideBearing = ttfReader.readInt16();
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      this.xMaxExtent = ttfReader.readInt16();
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      // The caret fields follow xMaxExtent and come before the reserved fields; writeTable uses
      // the same order, so a change to one list needs the same change to the other.
      this.caretSlopeRise = ttfReader.readShort();
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      this.caretSlopeRun = ttfReader.readShort();
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      this.caretOffset = ttfReader.readShort();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // four unused fields are skipped
    try {
      ttfReader.readShort();
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      ttfReader.readShort();
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      ttfReader.readShort();
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      ttfReader.readShort();
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      this.metricDataFormat = ttfReader.readShort();
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      // Reading an unsigned 16-bit value into an int keeps counts from 32768 to 65535 positive.
      this.numberOfHMetrics = ttfReader.readUnsignedShort();
    } catch (Exception e) {
      e.printStackTrace();
    }
    super.readTable(ttfReader);
  }

  /**
   * When the table is loaded, the fields are serialized again and writeBuffered fills the
   * tableBytes, length and checksum arrays.
   */
  @Override
  public void writeTable(byte[][] tableBytes, long[] length, long[] checksum) {
    if (isLoaded()) {
      ByteBuffer2 stream = new ByteBuffer2();
      try {
        PdfStreamWriter3 writer = new PdfStreamWriter3(stream, true);

        try {
          writer.writeFixed(this.version);
          writer.writeShort(this.ascender);
          writer.writeShort(this.descender);
          writer.writeShort(this.lineGap);
          writer.writeUShortBounds(this.advanceWidthMax);
          writer.writeShort(this.minLeftSideBearing);
          writer.writeShort(this.minRightSideBearing);
          writer.writeShort(this.xMaxExtent);
          writer.writeShort(this.caretSlopeRise);
          writer.writeShort(this.caretSlopeRun);
          writer.writeShort(this.caretOffset);

          // The four reserved slots that readTable skipped are written as zero, so their values
          // from the file are not kept.
          writer.writeShort((short)0);
          writer.writeShort((short)0);
          writer.writeShort((short)0);
          writer.writeShort((short)0);

          writer.writeShort(this.metricDataFormat);
          writer.writeUnsignedShort(this.numberOfHMetrics);
          writeBuffered(writer, stream, tableBytes, length, checksum);
        } finally {
          // The inner finally disposes the writer before the outer one closes the stream it writes
          // to, even when a write throws.
          if (writer != null)
            writer.dispose();
        }
      } finally {
        if (stream != null) {
          stream.close();
        }
      }
    } else {
      super.writeTable(tableBytes, length, checksum);
    }
  }

  public short getLineGap() { return this.lineGap; }

  public void setNumberOfHMetrics(int value) { this.numberOfHMetrics = value; }

  public void setAscender(short value) { this.ascender = value; }

  public int getNumberOfHMetrics() { return this.numberOfHMetrics; }

  public HheaTable(FontTableSet ttfTables) {
    super(ttfTables);
    // A table built from a table set starts at version 1.0; the other constructor leaves version
    // for readTable to set.
    this.version = 1.0F;
  }

  public short getAscender() { return this.ascender; }

  public HheaTable(FontFileEntry context, long checkSum, long offset, long length) { super(context, checkSum, offset, length); }

  public short getDescender() { return this.descender; }

  public void setDescender(short value) { this.descender = value; }
}
