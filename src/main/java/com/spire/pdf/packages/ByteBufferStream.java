/*
 * Exposes a Buffer shared with its creator as a Stream2 whose storage can grow: rewind hands the
 * current array over at offset 0, execute swaps in a larger copy, and resetOffsets deducts
 * getLength from the buffer's capacity.
 */
package com.spire.pdf.packages;

public class ByteBufferStream extends Stream2 {
   private Buffer buffer;

   public ByteBufferStream(Buffer buffer0) {
      this.buffer = buffer0;
   }

   @Override
   public void rewind() {
      this.seek(this.buffer.data, 0);
   }

   // Enlarges the shared buffer by 1000 bytes, keeping its current contents.
   @Override
   public boolean execute() {
      byte[] grown = TiffUtil.copyOf(this.buffer.data, this.buffer.capacity + 1000);
      // The old capacity is read here, before the fields change on the next lines, so the offset
      // passed is the first byte added by the copy.
      this.seek(grown, this.buffer.capacity);
      this.buffer.data = grown;
      this.buffer.capacity += 1000;
      return true;
   }

   @Override
   public void resetOffsets() {
      this.buffer.capacity = this.buffer.capacity - this.getLength();
   }
}
