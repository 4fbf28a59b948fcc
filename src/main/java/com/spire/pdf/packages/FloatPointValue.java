/*
 * A mutable x/y float pair that becomes a translation-only affine matrix; the one-argument
 * constructor sets y to 0.
 */
package com.spire.pdf.packages;

public class FloatPointValue extends SizeBase {
   private float yAxis;
   private float xAxis;

   public float getYAxis() {
      return this.yAxis;
   }

   public float getXAxis() {
      return this.xAxis;
   }

   public void setXAxis(float value) {
      this.xAxis = value;
   }

   public void setYAxis(float value) {
      this.yAxis = value;
   }

   @Override
   public AffineMatrix2 toMatrix() {
      AffineMatrix2 point = new AffineMatrix2();
      // For the point (3, 4), the matrix moves points 3 along x and 4 along y.
      point.setTranslation(this.getXAxis(), this.getYAxis());
      return point;
   }

   public FloatPointValue(float xAxis) {
      this(xAxis, 0.0F);
   }

   public FloatPointValue(float xAxis, float yAxis) {
      this.xAxis = xAxis;
      this.yAxis = yAxis;
   }
}
