/*
 * A figure that holds points and, when transferred, draws all of them as one polyline on the
 * canvas and then runs the base class's transfer. It reports a fixed length of 805.
 */
package com.spire.pdf.packages;

import java.awt.Point;

public final class PointSetOperation extends PointFigureBase {
   public PointSetOperation(Point[] points) {
      super(points);
   }

   @Override
   public int getLength() {
      return 805;
   }

   @Override
   public void transferTo(EncoderStream canvas, EncodingContext image, int endCode) throws ParseException4 {
      canvas.drawPolylineAll(this.points);
      // Runs after the polyline has been drawn, so the base class's transfer sees the canvas with
      // the points already drawn.
      super.transferTo(canvas, image, endCode);
   }

    public PointSetOperation() {
    }
}
