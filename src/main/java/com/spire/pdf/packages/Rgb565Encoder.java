package com.spire.pdf.packages;

/**
 * Reads a locked area into 16-bit RGB 5-6-5 pixels.
 */
public class Rgb565Encoder extends ShortRasterConverter {
   public Rgb565Encoder(BitmapImage image, ImageRequest request) {
      super(image, request);
   }

   /**
    * The 5-6-5 layout uses encodeHigh, where Rgb555Encoder uses encodeMid.
    */
   @Override
   public int toShortSample(int value) {
      return Pixel16Codec.encodeHigh(value);
   }
}
