/*
 * Serves as a base for streams that can only be read forward. The bulk read is built on the
 * single-byte read; positioning, skipping, sizing and writing throw UnsupportedFeatureException,
 * and flush does nothing. close only sets the flag that isOpen reports.
 */
package com.spire.pdf.packages;

public abstract class ReadOnlyInputStream extends BaseInputStream
{
  private boolean closed;

  @Override
  public final boolean isOpen()
  {
    return !closed;
  }

  /**
   * Returns the number of bytes stored, which is 0 rather than -1 when the stream is already at
   * its end. With off = 4, len = 3 and two bytes left, b[4] and b[5] are filled and 2 is returned.
   * A FileOperationException after some bytes ends the loop, and those bytes still count.
   */
  @Override
  public int read(byte[] b, int off, int len)
  {
    int readCount = off;
    try
    {
      int end = off + len;
      int c;
      while(readCount < end && (c = read()) != -1)
      {
        b[readCount++] = VariantConverter.toByteChecked(c, 9);
      }
    }
    catch(FileOperationException ex)
    {
      // only rethrow when nothing was read yet
      if (readCount == off)
      {
        throw ex;
      }
    }
    return readCount - off;
  }

  @Override
  public final boolean markSupported()
  {
    return false;
  }

  @Override
  public final long skip(long l, int i)
  {
    throw new UnsupportedFeatureException();
  }

  @Override
  public final boolean isSeekable()
  {
    return false;
  }

  @Override
  public final void writeBytes(byte[] b, int off, int len)
  {
    throw new UnsupportedFeatureException();
  }

  @Override
  public final void flush()
  {
  }

  @Override
  public final void seek(long l)
  {
    throw new UnsupportedFeatureException();
  }

  @Override
  public final long position()
  {
    throw new UnsupportedFeatureException();
  }

  @Override
  public final void reset(long l)
  {
    throw new UnsupportedFeatureException();
  }

  @Override
  public final long size()
  {
    throw new UnsupportedFeatureException();
  }

  @Override
  public void close()
  {
    closed = true;
  }
}
