package com.spire.pdf.packages;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Arc2D;
import java.io.IOException;

/**
 * A metafile record of an arc of the ellipse inscribed in a rectangle (the Arc, Chord and Pie
 * records). Its body is eight 16-bit words: the end point (y, x), the start point (y, x) and the
 * rectangle's bottom, right, top and left edges. The arc runs counter-clockwise from the radial
 * through the start point to the radial through the end point.
 */
public abstract class BaseShape extends AbstractDecoder {
    public Rectangle bounds;
    public Point startPoint;
    public Point endPoint;

    public BaseShape() {
    }

    public BaseShape(Rectangle bounds, Point startPoint, Point endPoint) {
        this.bounds = bounds;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    @Override
    public int getCapacity() {
        return 16;
    }

    @Override
    public void writeBytes(byte[] data, int offset, int count) throws ParseException4, IOException {
        int endY = BinaryCodec.readShort(data, offset);
        int endX = BinaryCodec.readShort(data, offset + 2);
        int startY = BinaryCodec.readShort(data, offset + 4);
        int startX = BinaryCodec.readShort(data, offset + 6);
        int bottom = BinaryCodec.readShort(data, offset + 8);
        int right = BinaryCodec.readShort(data, offset + 10);
        int top = BinaryCodec.readShort(data, offset + 12);
        int left = BinaryCodec.readShort(data, offset + 14);
        this.endPoint = new Point(endX, endY);
        this.startPoint = new Point(startX, startY);
        this.bounds = new Rectangle(left, top, right - left, bottom - top);
    }

    @Override
    public int readBytes(byte[] data, int offset) {
        BinaryCodec.writeShort(data, offset, (short) endPoint.y);
        BinaryCodec.writeShort(data, offset + 2, (short) endPoint.x);
        BinaryCodec.writeShort(data, offset + 4, (short) startPoint.y);
        BinaryCodec.writeShort(data, offset + 6, (short) startPoint.x);
        BinaryCodec.writeShort(data, offset + 8, (short) (bounds.y + bounds.height));
        BinaryCodec.writeShort(data, offset + 10, (short) (bounds.x + bounds.width));
        BinaryCodec.writeShort(data, offset + 12, (short) bounds.y);
        BinaryCodec.writeShort(data, offset + 14, (short) bounds.x);
        return offset + 16;
    }

    // Angle of the point around the centre of the bounds, in degrees within [0, 360), counted
    // counter-clockwise on the page (whose y axis points down).
    private float angleOf(Point point) {
        double dx = point.x - bounds.getCenterX();
        double dy = point.y - bounds.getCenterY();
        float angle = (float) (-Math.atan2(dy, dx) * 180.0 / Math.PI);
        if (angle < 0.0F) {
            angle += 360.0F;
        }
        return angle;
    }

    /**
     * The arc as a shape of the given closure (Arc2D.OPEN, CHORD or PIE). The direction is 2 for
     * clockwise, anything else for counter-clockwise; equal start and end angles give the whole
     * ellipse.
     */
    public final Arc2D.Float createArc(int direction, int arcType) {
        float start = angleOf(startPoint);
        float end = angleOf(endPoint);
        if (direction == 2) {
            if (end > start) {
                end -= 360.0F;
            }
        } else if (end < start) {
            end += 360.0F;
        }
        float extent = end - start;
        if (Math.abs(extent) < 1.0E-4) {
            extent = 360.0F;
        }
        return new Arc2D.Float(bounds, start, extent, arcType);
    }
}
