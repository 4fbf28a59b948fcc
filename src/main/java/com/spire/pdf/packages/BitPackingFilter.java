/*
 * Converts rows of packed pixels to a narrower bit depth by mapping each source byte through
 * lookupTable and ORing the shifted result into bitBuffer, so that groupSize source bytes fill one
 * target byte. Because bitBuffer is a field, bits left in it at the end of a row or a call carry
 * into the next write unless the row-end flush clears them.
 */
package com.spire.pdf.packages;

public class BitPackingFilter extends PackedIndexedDecoder {
   private byte bitBuffer;

   public BitPackingFilter(int width, int height, int sourceBits, Palette sourcePalette, DataType sourceType, Rect colorSpace, int targetBits, Palette targetPalette, DataType targetType, int targetStride, ByteTransform transform, int flags) {
      super(width, height, sourceBits, sourcePalette, sourceType, colorSpace.Clone(), targetBits, targetPalette, targetType, targetStride, transform, flags);
   }

   @Override
   public void convert(byte[] source, int sourceOffset, int startBit, int pixelCount, int rowCount, byte[] target, int targetOffset, int targetStride) {
      // Example: startBit 4 and 3 pixels of 8 bits give lastBit 27, firstByte 0 and lastByte 3, so
      // 4 source bytes are read per row.
      int lastBit = startBit + pixelCount * this.bitsPerPixel - 1;
      int lastByte = lastBit / 8;
      int firstByte = startBit / 8;
      int byteCount = lastByte - firstByte + 1;
      int groupSize = this.bitsPerPixel / this.targetBitsPerPixel;
      int groupBits = groupSize * 8;
      // With an 8-bit source and a 2-bit target, groupSize is 4 and shiftStep is 2, so slots 0 to
      // 3 shift by 0, 2, 4 and 6 bits.
      int shiftStep = 8 / groupSize;
      int startSlot = startBit % groupBits / 8;
      // Set only when the last byte read is the final byte of a full-width row, which is what
      // enables the flush below.
      int endsAtLineEnd = lastByte == (this.area.getWidth() * this.bitsPerPixel - 1) / 8 ? 1 : 0;

      for(int row = 0; row < rowCount; ++row) {
         int sourceIndex = sourceOffset + this.rowStride * row;
         int targetIndex = row * targetStride + targetOffset;
         int slot = startSlot;

         for(int i = 0; i < byteCount; ++i) {
            byte value = source[sourceIndex++];
            int shifted = (this.lookupTable[value & 255] & 255) >> shiftStep * slot;
            this.bitBuffer |= (byte)(shifted & 255);
            ++slot;
            if (slot == groupSize) {
               slot = 0;
               target[targetIndex++] = this.bitBuffer;
               this.bitBuffer = 0;
            }
         }

         // a partially filled byte at the end of the line is written out as well
         if (endsAtLineEnd != 0 && slot > 0) {
            target[targetIndex] = this.bitBuffer;
            this.bitBuffer = 0;
         }
      }

   }
}
