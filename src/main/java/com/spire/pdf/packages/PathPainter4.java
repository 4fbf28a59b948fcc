/*
 * Declares a receiver for path construction: absolute and relative move, line and curve calls on
 * float coordinates, a beginPath call, a six-point transformCurve, and two accessors that return
 * LineEnds.
 */
package com.spire.pdf.packages;

public abstract interface PathPainter4 {
   void moveTo(float x, float y);

   void relativeLineTo(float x, float y);

   void lineTo(float x, float y);

   void curveTo(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4);

   void quadTo(float x, float y);

   void relativeQuadTo(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4);

   void arcTo(float x1, float y1, float x2, float y2, float x3, float y3);

   void relativeCurveTo(float x1, float y1, float x2, float y2, float x3, float y3);

   void relativeMoveTo(float x, float y);

   void beginPath();

   void transformCurve(FloatPoint point1, FloatPoint point2, FloatPoint point3, FloatPoint point4, FloatPoint point5, FloatPoint point6);

   LineEnds getClipPath();

   LineEnds getTransform();
}
