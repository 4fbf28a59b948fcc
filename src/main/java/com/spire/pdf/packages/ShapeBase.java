package com.spire.pdf.packages;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Arc2D;
import java.io.IOException;

/**
 * A metafile record that draws a shape in a bounding rectangle: the rectangle, ellipse and
 * round-rectangle records, and the arc, chord and pie records, which also hold the start and
 * end points of their arc. The body holds, as 16-bit words, the end point (y, x) and the start
 * point (y, x) when there is an arc, then the rectangle as bottom, right, top, left.
 * Subclasses give the record type and draw the shape.
 */
public abstract class ShapeBase extends AbstractDecoder {
    public Rectangle bounds;

    public Point startPoint;

    public Point endPoint;

    public ShapeBase() {
    }

    public ShapeBase(Rectangle bounds) {
        this.bounds = bounds;
    }

    public ShapeBase(Rectangle bounds, Point startPoint, Point endPoint) {
        this.bounds = bounds;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    /** The record type. */
    public abstract int getShapeType();

    @Override
    public int getLength() {
        // The length slot carries the record type.
        return getShapeType();
    }

    private boolean hasArc() {
        return this.startPoint != null && this.endPoint != null;
    }

    @Override
    public int getCapacity() {
        // 16 bytes with both arc points and 8 with the rectangle only; an arc needs both points
        // set.
        return hasArc() ? 16 : 8;
    }

    @Override
    public void writeBytes(byte[] data, int offset, int count) throws ParseException4, IOException {
        // Sixteen bytes or more from offset to count mean the two arc points come first, end point
        // before start point.
        if (count - offset >= 16) {
            this.endPoint = readPoint(data, offset);
            offset += 4;
            this.startPoint = readPoint(data, offset);
            offset += 4;
        }
        int bottom = BinaryCodec.readShort(data, offset);
        int right = BinaryCodec.readShort(data, offset + 2);
        int top = BinaryCodec.readShort(data, offset + 4);
        int left = BinaryCodec.readShort(data, offset + 6);
        // Width and height are the edge differences: left 10 and right 50 give a width of 40.
        this.bounds = new Rectangle(left, top, right - left, bottom - top);
    }

    @Override
    public int readBytes(byte[] data, int offset) {
        if (hasArc()) {
            BinaryCodec.writePoint(data, offset, this.endPoint);
            offset += 4;
            BinaryCodec.writePoint(data, offset, this.startPoint);
            offset += 4;
        }
        BinaryCodec.writeRectangleBounds(data, offset, this.bounds);
        // Returns the offset just past the rectangle.
        return offset + 8;
    }

    // a point stored y first, then x
    private static Point readPoint(byte[] data, int offset) {
        short y = BinaryCodec.readShort(data, offset);
        short x = BinaryCodec.readShort(data, offset + 2);
        return new Point(x, y);
    }

    // Angle of the point around the centre of the bounds, in degrees within [0, 360).
    private float angleOf(Point point) {
        double dx = point.x - this.bounds.getCenterX();
        double dy = point.y - this.bounds.getCenterY();
        // Negated because y grows downward, so angles turn counterclockwise on screen, as Arc2D
        // expects; a point straight above the centre gives 90.
        float angle = (float) Math.toDegrees(-Math.atan2(dy, dx));
        if (angle < 0.0F) {
            angle += 360.0F;
        }
        return angle;
    }

    /**
     * The arc of the ellipse in the bounds from the radial through the start point to the one
     * through the end point, drawn clockwise when the direction is 2 and counterclockwise
     * otherwise; arcType is an Arc2D type (OPEN, CHORD or PIE). When both radials meet, the
     * whole ellipse is drawn.
     */
    public Arc2D.Float createArc(int direction, int arcType) {
        // Both points and the bounds must be set here.
        float start = angleOf(this.startPoint);
        float end = angleOf(this.endPoint);
        if (direction == 2) {
            // Clockwise needs a negative extent, so the end angle is moved below the start;
            // otherwise it is moved above it.
            if (end > start) {
                end -= 360.0F;
            }
        } else if (end < start) {
            end += 360.0F;
        }
        float extent = end - start;
        // Matching angles give a full turn instead of an empty arc.
        if (Math.abs(extent) < 1.0E-4D) {
            extent = 360.0F;
        }
        return new Arc2D.Float(this.bounds, start, extent, arcType);
    }
}
