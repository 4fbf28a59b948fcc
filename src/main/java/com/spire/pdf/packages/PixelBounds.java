/*
 * Stores a pixel rectangle together with horizontal and vertical resolutions, and derives from
 * them its edges and its size in inches, EMUs and points. Instances come only from the static
 * factories, and the constructor replaces any zero resolution with 96 dpi in both directions and
 * records that it did so.
 */
package com.spire.pdf.packages;

import java.awt.Dimension;

public class PixelBounds {
   
   private int top;
   private int left;
   private int width;
   private int height;
   
   private double horizontalResolution;
   private double verticalResolution;

   private boolean defaultDpi;

   private PixelBounds(int left, int top, int width, int height, double hdpi, double vdpi) {
      this.left = left;
      this.top = top;
      this.width = width;
      this.height = height;
      this.horizontalResolution = hdpi;
      this.verticalResolution = vdpi;

      // A missing resolution falls back to 96 dpi in both directions
      if (hdpi == 0 || vdpi == 0) {
         // For example, hdpi = 300 with vdpi = 0 ends up as 96 by 96, and isDefaultDpi returns
         // true.
         defaultDpi = true;
         this.horizontalResolution = 96.0;
         this.verticalResolution = 96.0;
      }
   }

   /**
    * Each resolution is the pixel extent divided by the physical extent in inches converted from
    * EMUs. For example, 192 pixels across a 2-inch extent gives 96 dpi. A zero EMU size leaves the
    * resolution at 0, which the constructor then turns into the 96 dpi default.
    */
   public static PixelBounds fromEdgesAndEmus(int left, int top, int right, int bottom, int width, int height) {
      int w = right - left;
      int h = bottom - top;

      double horizontalResolution = 0;
      if (width != 0) {
         horizontalResolution = w / UnitConverter.emusToInches(width);
      }

      double verticalResolution = 0;
      if (height != 0) {
         verticalResolution = h / UnitConverter.emusToInches(height);
      }

      return new PixelBounds(left, top, w, h, horizontalResolution, verticalResolution);
   }

   public static PixelBounds fromEdges(int left, int top, int right, int bottom, double horizontalResolution, double verticalResolution) {
      int w = right - left;
      int h = bottom - top;

      return new PixelBounds(left, top, w, h, horizontalResolution, verticalResolution);
   }

   public static PixelBounds fromSize(int w, int h, double horizontalResolution, double verticalResolution) {
      return new PixelBounds(0, 0, w, h, horizontalResolution, verticalResolution);
   }

   public static PixelBounds empty() {
      // Because both resolutions are zero, the empty bounds report 96 dpi and isDefaultDpi returns
      // true.
      return new PixelBounds(0, 0, 0, 0, 0, 0);
   }

   public double getWidthInches() {
      return UnitConverter.pixelsToInches(width, horizontalResolution);
   }

   public double getHeightInches() {
      return UnitConverter.pixelsToInches(height, verticalResolution);
   }

   /**
    * Gets the x-coordinate of a rectangle's closest-to-origin corner.
    */
   public int getLeft() {
      return left;
   }

   /**
    * Gets the y-coordinate of a rectangle's closest-to-origin corner.
    */
   public int getTop() {
      return top;
   }

   /**
    * Gets the y-coordinates of the edge opposite to the closest-to-origin corner of a rectangle.
    */
   public int getBottom() {
      // The bottom edge is derived from top plus height rather than stored, so it is exclusive in
      // the same way right is.
      return top + getHeight();
   }

   /**
    * Gets the x-coordinates of the edge opposite to the closest-to-origin corner of a rectangle.
    */
   public int getRight() {
      return left + getWidth();
   }

   public int getWidth() {
      return width;
   }

   public int getWidthEmus() {
      // The EMU size goes through inches, so it depends on the stored resolution as well as the
      // pixel width.
      return UnitConverter.inchesToEmus(getWidthInches());
   }

      public int getHeightEmus() {
      return UnitConverter.inchesToEmus(getHeightInches());
   }

   public int getHeight() {
      return height;
   }

   public int getHeightPoints() {
      return UnitConverter.pixelsToPoints(getHeight(), getVerticalResolution());
   }

   public int getWidthPoints() {
      return UnitConverter.pixelsToPoints(getWidth(), getHorizontalResolution());
   }

   public Dimension getDimension() {
      return new Dimension(width, height);
   }

   public double getVerticalResolution() {
      return verticalResolution;
   }

   public double getHorizontalResolution() {
      return horizontalResolution;
   }

   public PdfSize getSize() {
      // This size is in pixels, not points.
      return new PdfSize(width, height);
   }

   public boolean isDefaultDpi() {
      return defaultDpi;
   }
}
