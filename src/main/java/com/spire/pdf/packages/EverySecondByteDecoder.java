/*
 * A color converter whose convert compacts a byte array by taking every other byte.
 */
package com.spire.pdf.packages;

public class EverySecondByteDecoder extends BaseColorConverter {
   // Copies the even-indexed bytes of the input to the start of the target.
   @Override
   public void convert(byte[] input, int inputOffset, int count, int targetOffset, int stride, byte[] target, int targetStart, int targetLength) {
      int targetIndex = 0;
      int offset = 0;

      // Only input.length bounds this loop, and the offsets and counts passed in are not read. A
      // 5-byte input copies indices 0, 2 and 4 into target 0, 1 and 2, so target needs at least
      // half the input length, rounded up.
      for(int nextOffset = offset; offset < input.length; offset = nextOffset) {
         int index = targetIndex++;
         int sourceIndex = nextOffset;
         nextOffset += 2;
         target[index] = input[sourceIndex];
      }

   }

   public EverySecondByteDecoder(int packetSize, int width, int height, DataType dataType, Rect flushing, DataType validation, int extraSize) {
      super(packetSize, width, height, dataType, flushing.Clone(), validation, extraSize);
   }
}
