package com.spire.pdf.packages;

/**
 * Reads a locked area into 16-bit ARGB 1-5-5-5 pixels (alpha of 128 or more sets the alpha bit).
 */
public class Argb1555Encoder extends ShortRasterConverter {
   public Argb1555Encoder(BitmapImage image, ImageRequest request) {
      super(image, request);
   }

   @Override
   public int toShortSample(int value) {
      // Pixel16Codec packs the value; alpha of 128 or more sets the top bit.
      return Pixel16Codec.encodeLow(value);
   }
}
