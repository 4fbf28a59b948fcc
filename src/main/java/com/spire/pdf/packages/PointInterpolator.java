package com.spire.pdf.packages;

public final class PointInterpolator
{
    public static Point2 interpolate(FloatRect newRect, Point2 anchor, double verticalShift, double xScale,
                                         double yScale, double horizontalShift, Point2 current) {
        Point2 anchorCopy = anchor;
        float x = current.getX(), y = current.getY();
        float rectX = newRect.getX(), rectY = newRect.getY();
        float rectWidth = newRect.getWidth(), rectHeight = newRect.getHeight();
        double ratioX = (x - rectX) / rectWidth;
        double ratioY = (y - rectY) / rectHeight;
        double scaledX = verticalShift * ratioX, scaledY = xScale * ratioY;
        Point2 vectorA = PointGeometry.offsetPoint(anchorCopy, yScale, scaledX);
        Point2 vectorB = PointGeometry.offsetPoint(anchor, horizontalShift, scaledY);
        return new Point2((vectorA.getX() + vectorB.getX()) - anchorCopy.getX(), (vectorA.getY() + vectorB.getY()) - anchorCopy.getY());
    }
}
