/*
 * Receives a path outline as calls: moves, straight lines, quadratic and cubic curves given by
 * control points, closing and ending.
 */
package com.spire.pdf.packages;

public interface PathPainter3
{
    void moveTo(float x, float y);

    void lineTo(float x, float y);

    void quadTo(float x1, float y1, float x2, float y2);

    void curveTo(float x1, float y1, float x2, float y2, float x3, float y3);

    void closePath();

    void endPath();
}
