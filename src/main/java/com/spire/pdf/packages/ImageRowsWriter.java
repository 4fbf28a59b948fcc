/*
 * Renders an ImageDocument into a BufferedImage one row at a time: render reuses one width-sized
 * pixel array, lets the subclass's fillRow fill it from each source row, then copies it into that
 * image row.
 */
package com.spire.pdf.packages;

import java.awt.image.BufferedImage;

public abstract class ImageRowsWriter {
   public ImageDocument source;
   public BufferedImage image;

   public abstract void fillRow(RowSource row, int[] pixels);

   public void render() {
      int width = this.source.header.width;
      int height = this.source.header.height;
      int[] pixels = new int[this.source.header.width];

      for (int y = 0; y < height; y++) {
         this.fillRow(this.source.getRow(y), pixels);
         this.image.setRGB(0, y, width, 1, pixels, 0, 1);
      }
   }

   public ImageRowsWriter(ImageDocument source, BufferedImage image) {
      this.source = source;
      this.image = image;
   }
}
