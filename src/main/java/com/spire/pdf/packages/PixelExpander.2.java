package com.spire.pdf.packages;

public class PixelExpander extends ImageFilter {
   public PixelExpander(int width, int height, int bitsPerComp, DataType srcDataType, ColorSpace2 srcCS, DataType dstDataType, int dstSize) {
      super(width, height, bitsPerComp, srcDataType, srcCS.Clone(), dstDataType, dstSize);
   }

   // Copies each source byte into the first three bytes of a four-byte destination pixel; the fourth byte is left untouched.
   @Override
   public void expandPixels(byte[] srcData, int srcDataOffset, int srcOffset, int srcSize, int srcStride, byte[] dstData, int dstOffset, int dstSize) {
      for (int y = 0; y < srcStride; ++y) {
         int si = srcDataOffset + this.rowStride * y;
         int di = y * dstSize + dstOffset;

         for (int x = 0; x < srcSize; ++x) {
            byte pix = srcData[x + si];
            dstData[di++] = pix;
            dstData[di++] = pix;
            dstData[di++] = pix;
            di++;
         }
      }

   }
}
