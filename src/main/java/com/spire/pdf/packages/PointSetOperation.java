package com.spire.pdf.packages;

import java.awt.Point;

public final class PointSetOperation extends PointOperation {
   public PointSetOperation(Point[] points) {
      super(points);
   }

   @Override
   public int getOperatorCode() {
      return 805;
   }

   @Override
   public void write(EncoderStream canvas, EncodingContext image, int endCode) throws ParseException4 {
      canvas.writePoints(this.points);
      super.write(canvas, image, endCode);
   }

    public PointSetOperation() {
    }
}
