/*
 * Maps a point through the rectangle newRect: its fractional position inside the rectangle scales
 * two offsets from anchor, which are then combined into one point.
 */
package com.spire.pdf.packages;

public final class PointInterpolator
{
    public static FloatPoint interpolate(FloatRect newRect, FloatPoint anchor, double verticalShift, double xScale,
                                         double yScale, double horizontalShift, FloatPoint current) {
        FloatPoint anchorCopy = anchor;
        float x = current.getX(), y = current.getY();
        float rectX = newRect.getX(), rectY = newRect.getY();
        float rectWidth = newRect.getWidth(), rectHeight = newRect.getHeight();
        // Example: rectX = 10 and rectWidth = 20 with x = 15 give ratioX = 0.25. A zero width
        // gives an infinite or NaN ratio rather than an exception, because the division is
        // floating point.
        double ratioX = (x - rectX) / rectWidth;
        double ratioY = (y - rectY) / rectHeight;
        double scaledX = verticalShift * ratioX, scaledY = xScale * ratioY;
        FloatPoint vectorA = PointGeometry.offsetPoint(anchorCopy, yScale, scaledX);
        FloatPoint vectorB = PointGeometry.offsetPoint(anchor, horizontalShift, scaledY);
        // Both offsets start from anchor, so adding them and subtracting anchor once applies both
        // displacements to it.
        return new FloatPoint((vectorA.getX() + vectorB.getX()) - anchorCopy.getX(), (vectorA.getY() + vectorB.getY()) - anchorCopy.getY());
    }
}
