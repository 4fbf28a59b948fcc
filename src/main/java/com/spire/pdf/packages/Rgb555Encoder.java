package com.spire.pdf.packages;

/**
 * Reads a locked area into 16-bit RGB 5-5-5 pixels.
 */
public class Rgb555Encoder extends ShortRasterConverter {
   public Rgb555Encoder(BitmapImage image, ImageRequest request) {
      super(image, request);
   }

   /**
    * The 5-5-5 layout uses encodeMid, where Rgb565Encoder uses encodeHigh.
    */
   @Override
   public int toShortSample(int value) {
      return Pixel16Codec.encodeMid(value);
   }
}
