package com.spire.pdf.packages;

/**
 * Exposes a shape's bounds, fill and stroke, along with its minimum coordinates, which can be
 * edited.
 */
public interface ShapeInfo {
   double getMinX();

   LayoutNode getBounds();

   void setMinY(double value);

   Fill getFill();

   void setMinX(double value);

   SpanType getStroke();

   double getMinY();

   double getMaxX();
}
