/*
 * PackBits-compresses image rows into one buffer and hands it to a ByteSink. reset allocates the
 * buffer, encode appends whole rows, and flushBuffer writes the filled part to the sink and
 * reports the row count through setCapacity. reset must run before the first encode, because the
 * buffer is only created there.
 */
package com.spire.pdf.packages;

public class PackBitsEncoder {
   private final ByteSink sink;
   private final int rowBytes;
   private final int bufferSize;
   private byte[] buffer;
   private int outPos;

   public PackBitsEncoder(ByteSink sink, int rows, int samplesPerPixel, int bitsPerSample) {
      this.sink = sink;
      // rowBytes rounds the bit product up to whole bytes, and the buffer allows one extra header
      // byte per 128 literal bytes in each row. Example: 24 × 100 = 2400 bits gives 300 bytes and
      // (300 + 127) / 128 = 3 blocks. That makes 303 bytes per row, and 16 rows give 4848.
      int rowBytes = (samplesPerPixel * bitsPerSample + 7) / 8;
      int maxLiteralBlocks = (rowBytes + 127) / 128;
      int mostBytesPerRow = rowBytes + maxLiteralBlocks;
      this.rowBytes = rowBytes;
      this.bufferSize = mostBytesPerRow * rows;
   }

   public void reset() {
      this.buffer = new byte[this.bufferSize];
      this.outPos = 0;
   }

   public void flushBuffer(int rows) {
      this.sink.write(this.buffer, this.outPos);
      this.sink.setCapacity(rows);
   }

   /**
    * countBytes must be a whole multiple of rowBytes. With rowBytes 300, 900 bytes encode three
    * rows and leave 0. With 950 bytes, three rows are encoded, 50 bytes are left over, and the
    * method throws.
    */
   public void encode(byte[] source, int countBytes) {
      int inPos = 0;
      int bytesRemaining = countBytes;

      do {
         this.outPos = packBits(source, inPos, this.rowBytes, this.buffer, this.outPos);
         inPos += this.rowBytes;
      } while((bytesRemaining -= this.rowBytes) >= this.rowBytes);

      if (bytesRemaining != 0) {
         throw new ImageFormatException(IndexMessages.decodeText(""));
      }
   }

   // Run-length encodes one row: repeat runs get a negative count byte, literal runs a count-1 header byte.
   private static int packBits(byte[] input, int inPos, int inCount, byte[] buffer, int bufferPos) {
      int inEnd = inPos + inCount - 1;
      int end2 = inEnd - 1;

      while(true) {
         while(inPos <= inEnd) {
            int repeatCount = 1;
            byte b = input[inPos];

            // A repeat run stops at 127 bytes or at the row's last byte, with inPos left on the
            // last byte of the run. Example: AA AA AA gives a count of 3, written as header 0xFE
            // followed by AA.
            while(repeatCount < 127 && inPos < inEnd && (input[inPos] & 255) == (input[inPos + 1] & 255)) {
               ++repeatCount;
               ++inPos;
            }

            if (repeatCount > 1) {
               buffer[bufferPos++] = (byte)(-(repeatCount - 1) & 255);
               buffer[bufferPos++] = b;
               ++inPos;
            }

            int literalStart = bufferPos;
            int literalCount = 0;

            // A byte joins the literal run unless it equals the next byte and also, where it
            // exists, the byte after that. So three equal bytes end a literal and start a repeat
            // run. Literal bytes are written after literalStart, which stays free for the count-1
            // header.
            while(literalCount < 128 && (inPos < inEnd && (input[inPos] & 255) != (input[inPos + 1] & 255) || inPos < end2 && (input[inPos] & 255) != (input[inPos + 2] & 255))) {
               ++literalCount;
               ++bufferPos;
               buffer[bufferPos] = input[inPos++];
            }

            if (literalCount > 0) {
               ++bufferPos;
               buffer[literalStart] = (byte)(literalCount - 1 & 255);
            }

            // When exactly the last byte of the row is left, it is added to an open literal of
            // fewer than 128 bytes by raising that literal's header. Otherwise it is emitted as a
            // one-byte literal with header 0.
            if (inPos != inEnd) {
               continue;
            }

            if (literalCount > 0 && literalCount < 128) {
               buffer[literalStart] = (byte)(buffer[literalStart] + 1);
               buffer[bufferPos++] = input[inPos++];
            } else {
               buffer[bufferPos++] = 0;
               buffer[bufferPos++] = input[inPos++];
            }
         }

         return bufferPos;
      }
   }
}
