package com.spire.pdf.packages;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * A metafile record that draws a path given as points, each with a byte of flags telling whether
 * it starts a figure, draws a line or a curve, and whether it closes the figure; it keeps the
 * bounds of what it draws.
 */
public abstract class FlaggedPath extends BinaryRecord2 {
    /** The bounds of the path. */
    protected Rectangle sequence;

    /** The flags of each point. */
    protected byte[] bytes;

    /** The points. */
    protected Point[] points;

    /**
     * The rectangle itself is returned, so changing it changes this record's bounds.
     */
    public Rectangle getBounds() {
        return sequence;
    }

    public Point[] getPoints() {
        return points;
    }

    /**
     * One flag byte per point, at the same index as in getPoints.
     */
    public byte[] getPointTypes() {
        return bytes;
    }
}
