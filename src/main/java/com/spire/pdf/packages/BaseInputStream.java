package com.spire.pdf.packages;

/**
 * The contract of a stream read a byte at a time: whether it is open, reading, skipping and
 * seeking, writing, its position and its size. Subclasses say which of these they support.
 */
public abstract class BaseInputStream
{
  /** Whether the stream is open for reading. */
  public abstract boolean isOpen();

  /** Reads the next byte, or -1 at the end of the stream. */
  public abstract int read();

  /** Reads up to len bytes into b from index off; returns the number read. */
  public abstract int read(byte[] b, int off, int len);

  /** Whether the stream supports mark and reset. */
  public abstract boolean markSupported();

  /** Moves the position by offset from the given origin (0 begin, 1 current, 2 end). */
  public abstract long skip(long offset, int origin);

  /** Whether the position can be set. */
  public abstract boolean isSeekable();

  /** Writes len bytes of b from index off. */
  public abstract void writeBytes(byte[] b, int off, int len);

  /** Writes out what is buffered. */
  public abstract void flush();

  /** Sets the length of the stream. */
  public abstract void seek(long length);

  /** The current position. */
  public abstract long position();

  /** Sets the current position. */
  public abstract void reset(long position);

  /** The length of the stream in bytes. */
  public abstract long size();

  /** Closes the stream. */
  public abstract void close();
}
