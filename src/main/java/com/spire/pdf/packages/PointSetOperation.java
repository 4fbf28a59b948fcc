package com.spire.pdf.packages;

import java.awt.Point;

public final class PointSetOperation extends PointOperation {
   public PointSetOperation(Point[] points) {
      super(points);
   }

   @Override
   public int getLength() {
      return 805;
   }

   @Override
   public void transferTo(EncoderStream canvas, EncodingContext image, int endCode) throws ParseException4 {
      canvas.strokePolyline(this.points);
      super.transferTo(canvas, image, endCode);
   }

    public PointSetOperation() {
    }
}
