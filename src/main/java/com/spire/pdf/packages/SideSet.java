package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * An ordered list of sides, such as the horizontal (right) or vertical (left) ruling lines of a
 * canvas path, which can draw itself onto a canvas.
 */
public class SideSet {
    private final ArrayList<Side2> items = new ArrayList<Side2>();
    private CanvasPath owner;
    private boolean right;
    private SideSet partner;

    public SideSet() {
    }

    public SideSet(CanvasPath owner) {
        this.owner = owner;
    }

    public CanvasPath getOwner() {
        return owner;
    }

    public int size() {
        return items.size();
    }

    public Side2 get(int index) {
        return items.get(index);
    }

    public void add(Side2 side) {
        items.add(side);
    }

    /**
     * Side2 defines no equals, so removal goes by identity: a separate side with the same points
     * is not removed. removeAll works the same way.
     */
    public boolean remove(Side2 side) {
        return items.remove(side);
    }

    public void removeAt(int index) {
        items.remove(index);
    }

    public void removeAll(SideSet other) {
        items.removeAll(other.items);
    }

    public boolean isRight() {
        return right;
    }

    /** Marks the set as the horizontal (right) lines, or the vertical (left) lines when false. */
    public void setRight(boolean value) {
        this.right = value;
    }

    /** The set of crossing lines this set was linked to. */
    public SideSet getPartner() {
        return partner;
    }

    /** Links this set to the set of lines that cross it; right tells which of the two this one is. */
    public void link(boolean right, SideSet other) {
        // Overwrites the flag setRight set. Only this set is linked; the other set's partner is
        // unchanged.
        this.right = right;
        this.partner = other;
    }

    /** Sorts horizontal lines top to bottom, then left to right. */
    public void sortHorizontal() {
        Collections.sort(items, new Comparator<Side2>() {
            public int compare(Side2 a, Side2 b) {
                // Compares start y, which suits horizontal lines. Collections.sort is stable, so
                // fully equal lines keep their order.
                int c = Float.compare(a.getStart().getY(), b.getStart().getY());
                return c != 0 ? c : Float.compare(a.getLeftEnd().getX(), b.getLeftEnd().getX());
            }
        });
    }

    /** Sorts vertical lines left to right, then top to bottom. */
    public void sortVertical() {
        Collections.sort(items, new Comparator<Side2>() {
            public int compare(Side2 a, Side2 b) {
                int c = Float.compare(a.getStart().getX(), b.getStart().getX());
                return c != 0 ? c : Float.compare(a.getTopEnd().getY(), b.getTopEnd().getY());
            }
        });
    }

    /** Draws every side with its colour and thickness, shifted back by the offset. */
    public void apply(PdfGraphics canvas, FloatPoint offset) {
        for (Side2 side : items) {
            // A new pen for each side, disposed in the finally block even when drawing throws.
            StrokeStyle2 pen = new StrokeStyle2(side.getStyle(), side.getThickness());
            try {
                FloatPoint a = side.getStart();
                FloatPoint b = side.getEnd();
                // The offset is subtracted from both ends: offset (10,20) draws the point (15,25)
                // at (5,5).
                canvas.drawLineCoordsF(pen, a.getX() - offset.getX(), a.getY() - offset.getY(),
                        b.getX() - offset.getX(), b.getY() - offset.getY());
            } finally {
                pen.dispose();
            }
        }
    }
}
