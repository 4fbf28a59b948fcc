/*
 * Serialises a record whose content is an unsigned 16-bit revision followed by a body.
 * writeContent uses the same order as readContent, so a read followed by a write keeps the layout.
 */
package com.spire.pdf.packages;

public class RevisionedRecord extends StreamRecord
{
  private RecordBody body = new RecordBody();
  private int revision;

  @Override
  public void readContent(ByteStreamReader paramxlsxExcelBinaryReadPositionRef)
  {
    this.revision = paramxlsxExcelBinaryReadPositionRef.readUnsignedShort();
    // The body is read only after the revision, because the reader consumes the stream in order.
    this.body.readWith(paramxlsxExcelBinaryReadPositionRef);
  }

  @Override
  public void writeContent(PdfWriter2 paramxlsxExcelBinaryWriteIndexedPtg)
  {
    paramxlsxExcelBinaryWriteIndexedPtg.writeUnsignedShort(this.revision);
    this.body.writeWith(paramxlsxExcelBinaryWriteIndexedPtg);
  }
}
