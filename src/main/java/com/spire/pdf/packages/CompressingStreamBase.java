package com.spire.pdf.packages;

/**
 * A stream that encodes what is written to it into the stream below it ({@link #baseStream}).
 * Writing hands the bytes to {@link #writeCompressed(byte[], int, int)}, which subclasses
 * override with their encoding (or they override {@link #write(byte[], int, int)} itself).
 * The stream is written only; position and length are those of the stream below.
 */
public abstract class CompressingStreamBase extends StreamBase
{
   protected StreamBase baseStream;

   protected CompressingStreamBase(StreamBase stream)
   {
      this.baseStream = stream;
   }

   /** Encodes count bytes of buffer from offset into the stream below; the base writes them as they are. */
   public void writeCompressed(byte[] buffer, int offset, int count)
   {
      this.baseStream.write(buffer, offset, count);
   }

   @Override
   public void write(byte[] buffer, int offset, int count)
   {
      // Every write goes through writeCompressed, so a subclass that overrides only
      // writeCompressed still sees every byte.
      this.writeCompressed(buffer, offset, count);
   }

   @Override
   public boolean isOpen()
   {
      return false;
   }

   @Override
   public boolean canSeek()
   {
      // Reports no seeking even though setPosition and seek pass through to the stream below;
      // callers that check this will not reposition.
      return false;
   }

   @Override
   public boolean canWrite()
   {
      return this.baseStream.canWrite();
   }

   @Override
   public long getPosition()
   {
      // The position counts encoded bytes in the stream below, not the bytes handed to write.
      return this.baseStream.getPosition();
   }

   @Override
   public void setPosition(long value)
   {
      this.baseStream.setPosition(value);
   }

   @Override
   public long remaining()
   {
      return this.baseStream.remaining();
   }

   @Override
   public void setLength(long value)
   {
      this.baseStream.setLength(value);
   }

   @Override
   public long seek(long offset, int origin)
   {
      return this.baseStream.seek(offset, origin);
   }

   /** Nothing is read from an encoding stream. */
   @Override
   public int readBytes(byte[] buffer, int offset, int count)
   {
      // Always 0, which readers take as the end of the stream.
      return 0;
   }

   @Override
   public void flush()
   {
      // Flushes only the stream below; nothing a subclass holds in its encoder is pushed out by
      // this.
      this.baseStream.flush();
   }
}
