/*
 * Converts pixel data to 16-bit samples written row by row as little-endian byte pairs, skipping
 * rowPadding bytes after each row. packPixels maps int values through the subclass's
 * toShortSample. fillBuffer instead copies elements straight from the raster's DataBuffer.
 */
package com.spire.pdf.packages;

import java.awt.image.DataBuffer;

@Deprecated
public abstract class ShortRasterConverter extends ColorConverterBase {
   public ShortRasterConverter(BitmapImage source, ImageRequest target) {
      super(source, target);
   }

   public abstract int toShortSample(int value);

   // Writes each sample as two little-endian bytes.
   @Override
   public void packPixels(int[] values, byte[] bytes) {
      // Each row takes 2 × width bytes plus rowPadding, and the padding bytes are skipped rather
      // than written. Example: a sample of 0x1234 becomes 0x34 followed by 0x12.
      int destOffset = 0;
      int sourceIndex = 0;

      for(int rowIndex = 0; rowIndex < this.height; ++rowIndex) {
         for(int colIndex = 0; colIndex < this.width; ++colIndex) {
            short sample = (short)this.toShortSample(values[sourceIndex++]);
            bytes[destOffset++] = (byte)(sample >> 0 & 255);
            bytes[destOffset++] = (byte)(sample >> 8 & 255);
         }

         destOffset += this.rowPadding;
      }

   }

   @Override
   public void fillBuffer(byte[] bytes) {
      DataBuffer bitPackStreamBuffer = this.getDataBuffer2();
      // Reading starts at getPixelOffset, and getPixelStride is added after each row as extra
      // elements to skip. Each element is cut to 16 bits before its bytes are split.
      int bitPackInputIndex = this.getPixelOffset();
      int bitPackRowStride = this.getPixelStride();
      int destOffset = 0;

      for(int rowIndex = 0; rowIndex < this.height; ++rowIndex) {
         for(int colIndex = 0; colIndex < this.width; ++colIndex) {
            short value = (short)bitPackStreamBuffer.getElem(bitPackInputIndex++);
            bytes[destOffset++] = (byte)(value >> 0 & 255);
            bytes[destOffset++] = (byte)(value >> 8 & 255);
         }

         bitPackInputIndex += bitPackRowStride;
         destOffset += this.rowPadding;
      }

   }
}
