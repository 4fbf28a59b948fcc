/*
 * Writes PDF bytes to a StreamBase. Text is ASCII-encoded, numbers and PDF objects write
 * themselves back through this writer, and every byte array passes through setData. For sinks that
 * cannot seek or read, position and length come from local counters instead of the stream. Once
 * closeStream has run, the stream field is null.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfDocumentBase;

public class PdfStreamWriter4
  implements PdfWriter
{
  private StreamBase stream;
  private boolean useCache;
  private long cachedLength;
  private long cachedPosition;
  private PdfDocumentBase document;
  
  @Override
  public PdfDocumentBase getDocument()
  {
    return this.document;
  }
  
  @Override
  public void setScale(float number)
  {
    // The float is not stored; it is written into the output as a PdfNumber at the current place.
    new PdfNumber(number).writeTo(this);
  }
  
  @Override
  public void setTextChars(char[] text)
  {
    CodePage2 codePage = CodePage2.getAsciiEncoding();
    byte[] data = codePage.encode(text);
    try
    {
      setData(data);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  @Override
  public void setData(byte[] data)
  {
    StreamBase target = getStream();
    int length = data.length;
    // Both counters grow by the same amount, so they stay equal. Only setData updates them, so
    // bytes sent through writeByte are not counted.
    this.cachedPosition += length;
    this.cachedLength += length;
    target.write(data, 0, length);
  }
  
  @Override
  public long getPosition()
  {
    // In counter mode the position is the number of bytes passed to setData so far; for example,
    // writes of 10 and then 5 bytes give 15.
    return this.useCache ? this.cachedLength : this.stream.getPosition();
  }
  
  @Override
  public void setDocument(PdfDocumentBase value)
  {
    if (value == null) {
      throw new NullPointerException(TextProperties.formatMessage(""));
    }
    this.document = value;
  }
  
  public void close()
  {
    closeStream();
  }
  
  public void writeByte(byte value)
    throws Exception
  {
    StreamBase stream = getWritableStream();
    stream.writeByte(value);
  }
  
  @Override
  public void setTitle(String text)
  {
    CodePage2 codePage = CodePage2.getAsciiEncoding();
    byte[] data = codePage.encode(text);
    try
    {
      setData(data);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  @Override
  public void setLength(long value)
  {
    if (value < 0L) {
      throw new IllegalArgumentException(ResourceStrings.decode(""));
    }
    // the writer's position setter (its callers seek with it; ContentStreamWriter refuses it as unseekable)
    this.stream.setPosition(value);
  }
  
  public StreamBase getStream()
  {
    return this.stream;
  }
  
  public void closeStream()
  {
    // stream is cleared after closing, so a second call does nothing.
    if (this.stream != null)
    {
      this.stream.close();
      this.stream = null;
    }
  }
  
  @Override
  public long getLength()
  {
    return this.useCache ? this.cachedPosition : this.stream.getLength();
  }
  
  @Override
  public void setPosition(long number)
  {
    // Like setScale, the value is written out as a PdfNumber rather than used to move the stream.
    new PdfNumber(number).writeTo(this);
  }
  
  @Override
  public void setCompression(PdfObject2 pdfObject)
  {
    pdfObject.writeTo(this);
  }
  
  public StreamBase getWritableStream()
  {
    StreamBase target = getStream();
    return target;
  }
  
  public PdfStreamWriter4(StreamBase sink)
  {
    if (sink == null) {
      throw new NullPointerException("");
    }
    // The sink must accept writes; whether it can seek and read only decides the counter mode
    // below.
    if (!sink.canWrite()) {
      throw new IllegalArgumentException(TextProperties.formatMessage(""));
    }
    this.stream = sink;
    // Streams that cannot seek or read back report lengths from the local counters
    if ((!this.stream.canSeek()) || (!this.stream.canRead())) {
      this.useCache = true;
    }
  }
}
