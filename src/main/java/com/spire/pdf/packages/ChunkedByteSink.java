/*
 * Groups encoded rows into chunks of rowLength rows. write passes data to the PackBitsEncoder, and
 * setCapacity counts rows down. When a chunk fills, setCapacity flushes the encoder's buffer and
 * then resets the encoder. The encoder must already hold a buffer from reset before the first
 * write.
 */
package com.spire.pdf.packages;

public class ChunkedByteSink implements ByteSink {
   private final PackBitsEncoder encoder;
   private final int rowLength;
   private int remainingRows;
   private int remainingInChunk;

   public ChunkedByteSink(PackBitsEncoder encoder, int rows, int rowLength) {
      this.encoder = encoder;
      this.rowLength = rowLength;
      this.remainingRows = rows;
      this.remainingInChunk = rowLength;
   }

   @Override
   public void write(byte[] source, int countBytes) {
      this.encoder.encode(source, countBytes);
   }

   @Override
   public void flush() {
      this.setCapacity(this.rowLength);
   }

   /**
    * Example: rows 10 and rowLength 4 give chunks of 4, 4 and 2 rows. After the last flush
    * remainingRows is 0, so the encoder is not reset again.
    */
   @Override
   public void setCapacity(int rows) {
      this.remainingInChunk -= rows;
      if (this.remainingInChunk == 0) {
         int toFlush = MathExtensions.min(this.rowLength, this.remainingRows);
         this.encoder.flushBuffer(toFlush);
         this.remainingRows -= toFlush;
         if (this.remainingRows > 0) {
            this.remainingInChunk = MathExtensions.min(this.rowLength, this.remainingRows);
            this.encoder.reset();
         }
      }

   }
}
