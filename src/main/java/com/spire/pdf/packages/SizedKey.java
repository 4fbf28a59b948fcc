/*
 * An exception that carries a name, a width and a height. It formats its message from all three
 * and keeps the two sizes for callers.
 */
package com.spire.pdf.packages;

public class SizedKey extends Asn1Exception {
   private int width;
   private int height;

   public int getWidth() {
      return this.width;
   }

   public SizedKey(String name, int width, int height) {
      super(StringHelper.formatObjects(FormatPattern.decodeFormat(""), new Object[]{name, Integer.valueOf(width), Integer.valueOf(height)}));
      this.width = width;
      this.height = height;
   }

   public int getHeight() {
      return this.height;
   }
}
