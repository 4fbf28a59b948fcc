/*
 * Finds where each glyph's data lies, using the offset entries held in this table's buffer. The
 * offset width comes from the head table's format field, the glyph count from maxp, and the data
 * length from a font record looked up by tag. Each value is fetched once from the FontProgram and
 * cached, with -1 meaning not found, so a failed lookup is tried again on the next call.
 * getGlyphLocation reads two neighbouring offsets through getGlyphOffset and returns a start and a
 * length.
 */
package com.spire.pdf.packages;

public class GlyfTable extends TableBase
{
  private int numGlyphs;
  private short indexToLocFormat = -1;
  private int glyfTableLength = -1;
  public static final int NOT_LOADED = -1;

  @Override
  public TableEditor getEditor()
  {
    // The editor is created on the first request and then reused. Its build method returns null.
    if (this.editor == null)
      this.editor = new TableEditor(){
		@Override
		public TableBase build() {
			return null;
		}};
    return this.editor;
  }

  public GlyfTable(TableTag paramTableTag, TableBuffer paramRandomAccessFileOrArray)
  {
    super(paramTableTag, paramRandomAccessFileOrArray);
    this.numGlyphs = -1;
  }

  public int getIndexToLocFormat(FontProgram paramOpenTypeFontBase)
  {
    if (this.indexToLocFormat == -1)
    {
      HeadTable2 localHeadTable = (HeadTable2)paramOpenTypeFontBase.getTable(TableTag.forName("head"));
      if (localHeadTable != null)
        this.indexToLocFormat = localHeadTable.getIndexToLocFormat();
    }
    return this.indexToLocFormat;
  }

  public int getNumGlyphs(FontProgram paramOpenTypeFontBase)
  {
    if (this.numGlyphs == -1)
    {
      MaxpTable2 localMaxpTable = (MaxpTable2)paramOpenTypeFontBase.getTable(TableTag.forName("maxp"));
      if (localMaxpTable != null)
        this.numGlyphs = (localMaxpTable.numGlyphs & 0xFFFF);
    }
    return this.numGlyphs;
  }

  public int getGlyfTableLength(FontProgram paramOpenTypeFontBase)
  {
    if (this.glyfTableLength == -1)
    {
      TableRecord localTableRecord = paramOpenTypeFontBase.getRecord(TableTag.forName(""));
      if (localTableRecord != null)
        this.glyfTableLength = ((int)(localTableRecord.length & 0xFFFFFFFFL));
    }
    return this.glyfTableLength;
  }

  public int getLocaEntryCount(FontProgram paramOpenTypeFontBase)
  {
    int i = getOffsetSize(paramOpenTypeFontBase);
    if (i == -1)
      return -1;
    // The entry count is the buffer length, read as unsigned, divided by the offset width. A
    // 404-byte buffer with 4-byte offsets holds 101 entries.
    return (int)((this.buf.getLength() & 0xFFFFFFFFL) / i);
  }

  // Size in bytes of one offset entry: 2 for short offsets, 4 for long ones, -1 if the format is unknown
  public int getOffsetSize(FontProgram paramOpenTypeFontBase)
  {
    // Called only to fill the cached format. The result is then read from the field.
    getIndexToLocFormat(paramOpenTypeFontBase);
    if (this.indexToLocFormat == 256)
      return 4;
    if ((this.indexToLocFormat != 0) && (this.indexToLocFormat != 1))
      return -1;
    if (this.indexToLocFormat != 0)
      return 4;
    return 2;
  }

  private boolean getGlyphOffset(int paramInt, int[] paramArrayOfInt, FontProgram paramOpenTypeFontBase)
  {
    paramArrayOfInt[0] = -1;
    int i = getLocaEntryCount(paramOpenTypeFontBase);
    if (i == -1)
      return false;
    if ((paramInt < 0) || (paramInt >= i))
      return false;
    int j = getOffsetSize(paramOpenTypeFontBase);
    if (j == -1)
      return false;
    int k = paramInt * j;
    // Rejects an entry whose bytes would run past the end of the buffer. For example, index 100
    // with 4-byte offsets needs bytes 400 to 403.
    if (k + j > (super.getLength() & 0xFFFFFFFFL))
      return false;
    // short offsets are stored divided by two
    if (j == 2)
      paramArrayOfInt[0] = (2 * (this.buf.readUInt16OrZero(k) & 0xFFFF));
    else
      paramArrayOfInt[0] = ((int)(this.buf.readUInt32(k) & 0xFFFFFFFFL));
    return true;
  }

  public boolean getGlyphLocation(int paramInt1, int[] paramArrayOfInt1, int[] paramArrayOfInt2, FontProgram paramOpenTypeFontBase)
  {
    paramArrayOfInt1[0] = -1;
    paramArrayOfInt2[0] = -1;
    int i = 0;
    int j = 0;
    int[] arrayOfInt1 = new int[1];
    int[] arrayOfInt2 = new int[1];
    arrayOfInt1[0] = i;
    arrayOfInt2[0] = j;

    // The && stops after a failed first read, so the second offset is read only when the first
    // succeeds. l is 0 only when both reads succeed.
    int l = getGlyphOffset(paramInt1, arrayOfInt1, paramOpenTypeFontBase) && getGlyphOffset(paramInt1 + 1, arrayOfInt2, paramOpenTypeFontBase) ? 0 : 1;
    i = arrayOfInt1[0];
    j = arrayOfInt2[0];
    if (l != 0)
      return false;

    int k = getGlyfTableLength(paramOpenTypeFontBase);
    if (k == -1)
      return false;
    // The start must lie inside the data length.
    if ((i < 0) || (i >= k))
      return false;
    if ((j < 0) || ((j > k) && (j - i <= 0)))
    {
      int m = getLocaEntryCount(paramOpenTypeFontBase);
      if ((paramInt1 != m - 2) || (j != k))
        return false;
    }

    // The length is end minus start. Offsets 100 and 160 give start 100 and length 60, and equal
    // offsets give length 0.
    int m = j - i;
    if (m < 0)
      return false;
    paramArrayOfInt1[0] = i;
    paramArrayOfInt2[0] = m;
    return true;
  }

}
