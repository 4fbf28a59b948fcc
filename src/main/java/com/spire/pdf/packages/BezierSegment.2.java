/*
 * Draws one curve segment on a painter: apply moves the pen to the start anchor, recomputes both
 * handles from the shape's transforms and issues two curveTo calls, and transform traces the
 * handles' clip-path points.
 */
package com.spire.pdf.packages;

public class BezierSegment extends ShapeBase {

   public void apply() {
      moveToStart(this.pen, this.startAnchor);
      this.startHandle = toPoint(this.shape.getTransform().transform());
      this.endHandle = toPoint(this.shape.getEndTransform().transform());
      // Each curveTo pairs a painter-transform coordinate (X, then Z) with the Y of the handle
      // just computed.
      curveTo(this.painter.getTransform().getX(), this.startHandle.getY());
      curveTo(this.painter.getTransform().getZ(), this.endHandle.getY());
   }

   /**
    * Uses the current handle fields, which apply overwrites; a handle whose clip path is null adds
    * no moveTo or lineTo.
    */
   public void transform() {
      if(this.startHandle.getClipPath() != null) {
         this.painter.moveTo(this.startHandle.getClipPath().getX(), this.startHandle.getClipPath().getY());
      }

      if(this.endHandle.getClipPath() != null) {
         this.painter.lineTo(this.endHandle.getClipPath().getX(), this.endHandle.getClipPath().getY());
      }

   }

    public BezierSegment(float step, PathPainter4 tpen, Point2 startAnchor, Point2 startHandle, Point2 endHandle, Point2 endAnchor) {
        super(step, tpen, startAnchor, startHandle, endHandle, endAnchor);
    }
}
