/*
 * Frames outgoing bytes before handing them to an underlying StreamBase. Each write, fetch or
 * transfer first asks the shared Sink, under its lock, for pending bytes through openChunk. When
 * the sink reports direct mode, a length header from encodeBase64 goes before the payload, and
 * write and transferTo put CRLF after it. finish sends the sink's final bytes plus a zero-length
 * header with trailing CRLF, then flushes the sink; after that, write, fetch and transferTo throw
 * ClosedStreamException. Reading, seeking and position queries are not supported.
 */
package com.spire.pdf.packages;

public class ChunkedStream extends StreamBase
{
  /**
   * Set once finish has emitted the zero-length terminating header, so that header is written at
   * most once.
   */
  private boolean lineWritten;
  private StreamBase output;
  /**
   * When true, every RuntimeException thrown by output during writeOutput and transferTo is caught
   * and ignored.
   */
  private boolean wrapped;
  /**
   * Shared with other users of the sink: its lock guards closed and fillBuffer, and isDirect
   * decides whether headers and CRLF are emitted.
   */
  private Sink sink;
  public static byte[] CRLF = new byte[] { 13, 10 };
  public ChunkedStream(StreamBase output, Sink sink, boolean wrapped)
  {
    this.sink = sink;
    this.wrapped = wrapped;
    this.output = output;
  }
  /**
   * Set by finish before any final output is written, so write, fetch and transferTo throw from
   * then on.
   */
  private boolean finished;
  @Override
  public boolean canWrite()
  {
    return true;
  }
  @Override
  public long remaining()
  {
    throw new UnsupportedFeatureException();
  }
  @Override
  public boolean canSeek()
  {
    return false;
  }
  @Override
  public void flush()
  {
  }
  @Override
  public void setLength(long position)
  {
    throw new UnsupportedFeatureException();
  }
  @Override
  public long seek(long offset, int at)
  {
    throw new UnsupportedFeatureException();
  }
  @Override
  public long getPosition()
  {
    throw new UnsupportedFeatureException();
  }
  @Override
  public void setPosition(long position)
  {
    throw new UnsupportedFeatureException();
  }
  @Override
  public boolean isOpen()
  {
    // Reports false even before finish; callers cannot use this to tell whether writes are still
    // accepted.
    return false;
  }

  @Override
  public int readBytes(@NotNull @Nullable byte[] data, int offset, int length)
  {
    throw new UnsupportedFeatureException();
  }

  @Override
  public PdfFuture pull(byte[] buffer, int offset, int length, AsyncCallback2 callback, Object opaque)
  {
    throw new UnsupportedFeatureException();
  }

  @Override
  public int drainTo(PdfFuture handle)
  {
    throw new UnsupportedFeatureException();
  }

  @Override
  public void transferTo(PdfFuture chunk)
  {
      // Checked before anything is sent, so nothing reaches output after finish.
      if (finished)
      throw new ClosedStreamException(VariantConverter.getType(this).toString());

        if (wrapped)
        {
            try
            {
                // The chunk goes out unframed with no header; only the CRLF is added in direct
                // mode.
                output.transferTo(chunk);
                if (sink.isDirect())
                    output.write(CRLF, 0, 2);
            }
            catch (RuntimeException err)
            {
            }
        }
        else
        {
            output.transferTo(chunk);
            if (sink.isDirect())
                output.write(CRLF, 0, 2);
        }
  }

  @Override
  public PdfFuture fetch(byte[] buffer, int offset, int length, AsyncCallback2 callback, Object opaque)
  {
    if (finished)
        throw new ClosedStreamException(VariantConverter.getType(this).toString());

      // Unlike write, the payload is not capped at 16384 bytes, and no CRLF is appended after it.
      ByteBuffer2 work = null;
      byte[] data;
      boolean direct;
        work = openChunk(false);
        direct = sink.isDirect();
        if (work != null)
        {
            long start = work.getPosition();
            // Appends after whatever fillBuffer put in the buffer; start marks where the bytes to
            // send begin.
            work.setPosition(work.length());
            if (direct)
            {
                byte[] header = encodeBase64(length, false);
                work.write(header, 0, header.length);
            }
            work.write(buffer, offset, length);
            data = work.getBuffer();
            // offset and length are redirected into the combined buffer, so output.fetch sees
            // pending bytes, header and payload as one range.
            offset = VariantConverter.toInt(start, 11);
            length = VariantConverter.toInt(work.getPosition() - start, 11);
        }
        else
        {
            if (direct)
            {
                byte[] header = encodeBase64(length, false);
                writeOutput(header, 0, header.length);
            }
            // With no sink buffer, the header has already gone out through writeOutput, and only
            // the caller's range is passed to fetch.
            data = buffer;
        }
        return output.fetch(data, offset, length, callback, opaque);
  }

  @Override
  public void write(byte[] buffer, int offset, int length)
  {
      if (finished)
      throw new ClosedStreamException(VariantConverter.getType(this).toString());

      ByteBuffer2 work = null;
      int space = 0;
      boolean direct = false;
        // A null result means the sink is closed, so the header and payload go straight to output.
        work = openChunk(false);
        direct = sink.isDirect();
        if (work != null)
        {
            long start = work.getPosition();
            work.setPosition(work.length());
            if (direct)
            {
                // The header encodes the full length even though the payload may be split below,
                // so the receiver still sees one block of that size.
                byte[] header = encodeBase64(length, false);
                work.write(header, 0, header.length);
            }

            // Caps the combined buffer at 16384 bytes counted from start. Example: start 0, 100
            // pending bytes and a 5-byte header leave the position at 105, so at most 16279
            // payload bytes go into the buffer and the rest is written directly afterwards.
            space = IntMath.min(length, 16384 - VariantConverter.toInt(work.getPosition(), 11) + VariantConverter.toInt(start, 11));
            work.write(buffer, offset, space);
            length -= space;
            offset += space;

            writeOutput(work.getBuffer(), VariantConverter.toInt(start, 11), VariantConverter.toInt(work.length() - start, 11));
            // Empties the buffer and drops its capacity, since it is not used again after this
            // call.
            work.setLength(0L);
            work.setCapacity(0);
        }
        else if (direct)
        {
            byte[] header = encodeBase64(length, false);
            writeOutput(header, 0, header.length);
        }
        if (length > 0)
            writeOutput(buffer, offset, length);
      // The CRLF closes the block after both the buffered part and any directly written remainder.
      if (direct)
          writeOutput(CRLF, 0, 2);
  }

  /**
   * Returns null when the sink is already closed; otherwise returns a new buffer that the sink has
   * filled with its pending bytes, passing finalize through so the sink can add its closing data.
   */
  private ByteBuffer2 openChunk(boolean finalize)
  {
    synchronized (sink.lock)
        {
            if (sink.closed)
            return null;

            ByteBuffer2 s = new ByteBuffer2();
            sink.fillBuffer(finalize, s);
            return s;
        }
  }

  public static byte[] encodeBase64(int len, boolean footer)
  {
    // The size is formatted with a string from EncodedStrings; footer adds a CR LF suffix, which
    // finish uses for the zero-length terminator.
    String prefix = StringHelper.formatObjects(EncodedStrings.get(""), VariantConverter.cloneIfCopyable(len), footer ? "\r\n" : "");
    return CodePage2.getAsciiEncoding().encode(prefix);
  }

  /**
   * Every output path in write and finish goes through here, so all of it follows the wrapped
   * exception policy.
   */
  public void writeOutput(byte[] buffer, int offset, int length)
  {
    if (wrapped)
      try
      {
        output.write(buffer, offset, length);
      }
      catch (RuntimeException err)
      {
      }
      else
      output.write(buffer, offset, length);
  }

  @Override
  public void finish()
  {
    if (!finished)
    {
        // Set first, so a second finish call, or a write made from within the sink, is rejected
        // instead of producing output a second time.
        finished = true;

        ByteBuffer2 work = null;
        boolean direct;
          // Passing true lets the sink add its final data to the buffer before the terminator is
          // appended.
          work = openChunk(true);
          direct = sink.isDirect();
          if (work != null)
          {
              long start = work.getPosition();
              if (direct && !lineWritten)
              {
                byte[] header = encodeBase64(0, true);
                work.setPosition(work.length());
                work.write(header, 0, header.length);
              }
              writeOutput(work.getBuffer(), VariantConverter.toInt(start, 11), VariantConverter.toInt(work.length() - start, 11));
              lineWritten = true;
          }
          else if (direct && !lineWritten)
          {
              byte[] header = encodeBase64(0, true);
              writeOutput(header, 0, header.length);
              lineWritten = true;
          }
          // Runs even when the sink was closed and nothing was buffered.
          sink.flush();
    }
  }

}
