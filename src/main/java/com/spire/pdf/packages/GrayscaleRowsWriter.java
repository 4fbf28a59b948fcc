/*
 * Turns a row of grayscale samples into packed ARGB pixels by looking up each sample in a gray
 * palette sized for the image's bit depth. The single sample value named by the transparency
 * metadata gets alpha zero.
 */
package com.spire.pdf.packages;

import java.awt.image.BufferedImage;

public class GrayscaleRowsWriter extends ImageRowsWriter {
   private int transparentIndex = 0;
   private boolean sixteenBit = false;
   private byte[] palette;
   private boolean hasTransparency = false;

   @Override
   public void fillRow(RowSource source, int[] pixels) {
      for(int index = 0; index < pixels.length; ++index) {
         int paletteIndex = source.values[index];
         int gray = this.palette[paletteIndex] & 255;
         // Transparent samples get alpha 0 either way: at 16 bits the gray stays in the RGB bytes,
         // while at other depths the whole pixel becomes 0.
         if(this.hasTransparency && paletteIndex == this.transparentIndex) {
            if(this.sixteenBit) {
               pixels[index] = gray << 16 | gray << 8 | gray;
            } else {
               pixels[index] = 0;
            }
         } else {
            // -16777216 is 0xFF000000, which is full alpha; gray 128 gives 0xFF808080.
            pixels[index] = -16777216 | gray << 16 | gray << 8 | gray;
         }
      }

   }

   public GrayscaleRowsWriter(ImageDocument document, BufferedImage image) {
      super(document, image);
      // The palette must cover every value in source.values, or the lookup in fillRow throws.
      this.palette = ImageTypeFactory.createGrayPalette(document.header.bitsPerComponent);
      this.hasTransparency = document.getMetadata().getTrns() != null;
      if(this.hasTransparency) {
         this.transparentIndex = document.getMetadata().getTrns().getSingleValue();
      }

      this.sixteenBit = document.header.bitsPerComponent == 16;
   }
}
