/*
 * Abstract base for a part of a Curve that holds the owning curve and an order number given to the
 * constructor.
 */
package com.spire.pdf.packages;

public abstract class CurveSegment {
   public static String defaultName = ConstantPool.NEW_LINE;
   public int order = 0;
   public Curve curve = null;

   public CurveSegment(Curve curve, int order) {
      this.curve = curve;
      this.order = order;
   }
}
