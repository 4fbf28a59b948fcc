/*
 * Draws a shape through a PathPainter4 in three steps. initLayout binds the start and end points
 * and wraps the source's transform and clip-path points in holders. setupCoordinates traces the
 * four given points with one quadTo and three relativeLineTo calls, and render moves to whichever
 * holder values are present.
 */
package com.spire.pdf.packages;

public class ShapeRenderer extends BaseRenderer {
   @Override
   public void initLayout() {
      this.bindPoints(this.startPoint, this.endPoint);
      this.startHolder = this.wrap(this.source.getTransform().getPoint());
      this.endHolder = this.wrap(this.source.getClipPath().getPoint());
      this.setPoint(this.painter.getTransform().getPoint(), this.startHolder.getKey());
      this.setPoint(this.painter.getTransform().getClipPath(), this.endHolder.getKey());
   }

   @Override
   public void setupCoordinates() {
      this.painter.quadTo(this.first.getX(), this.first.getY());
      this.painter.relativeLineTo(this.second.getX(), this.second.getY());
      this.painter.relativeLineTo(this.third.getX(), this.third.getY());
      this.painter.relativeLineTo(this.fourth.getX(), this.fourth.getY());
   }

   public ShapeRenderer(float width, PathPainter4 painter, FloatPoint first, FloatPoint second, FloatPoint third, FloatPoint fourth) {
      super(width, painter, first, second, third, fourth);
   }

   @Override
   public void render() {
      // The holders are assigned in initLayout, so render relies on it having run first; a null
      // value skips only that one move.
      if (this.startHolder.getValue() != null) {
         this.painter.moveTo(this.startHolder.getValue().getX(), this.startHolder.getValue().getY());
      }

      if (this.endHolder.getValue() != null) {
         this.painter.relativeMoveTo(this.endHolder.getValue().getX(), this.endHolder.getValue().getY());
      }

   }
}
