/*
 * Couples a BoundingBox with an ImageTile: the (m, n) constructor passes the sizes to ImageTile as
 * (n, m), and toString appends the tile's text after the base description.
 */
package com.spire.pdf.packages;

public class SizedMatrix extends BoundingBox {
   public ImageTile tile;

   public SizedMatrix(int m, int n) {
      super();
      this.tile = new ImageTile(n, m);
   }

   public SizedMatrix() {
      super();
      this.tile = new ImageTile();
   }

   @Override
   public String toString() {
      return (new StringBuilder()).insert(0, super.toString()).append(TextFormatter.format("")).append(this.tile).toString();
   }
}
