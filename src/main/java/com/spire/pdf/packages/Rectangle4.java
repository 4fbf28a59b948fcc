package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * A rectangle found between ruling lines (a table cell or a block of cells), as RectangleFinder
 * builds it: bounded by two vertical lines (left and right) and two horizontal lines (top and
 * bottom). The rectangles found inside it are kept under it, so a result is a tree.
 */
public class Rectangle4 {
    /** Whether the rectangle was found while walking the vertical lines. */
    private final boolean vertical;

    private final FloatRect side;

    /**
     * The children must form a tree: a rectangle added under itself would make getCount recurse
     * without end.
     */
    private final ArrayList<Rectangle4> children = new ArrayList<Rectangle4>();

    /**
     * A rectangle between the vertical lines left and right and the horizontal lines top and bottom.
     */
    public Rectangle4(Side2 left, Side2 top, Side2 right, Side2 bottom, boolean vertical) {
        this.vertical = vertical;
        // Only the start points of the lines are used. For example, left at x 10 and right at x 70
        // give a width of 60.
        float x = left.getStart().getX();
        float y = top.getStart().getY();
        // Nothing checks the order of the lines, so a right line left of the left line gives a
        // negative width.
        this.side = new FloatRect(x, y, right.getStart().getX() - x, bottom.getStart().getY() - y);
    }

    /** The bounds between the four lines. */
    public FloatRect getSide() {
        return side;
    }

    /** Adds a rectangle found inside this one. */
    public void addSegments(Rectangle4 child) {
        children.add(child);
    }

    /** The number of rectangles found inside this one, at every depth. */
    public int getCount() {
        int count = 0;
        for (Rectangle4 child : children) {
            // The rectangle itself is not counted. Children A, which has three leaf children, and
            // B, a leaf, give (1 + 3) + 1 = 5.
            count += 1 + child.getCount();
        }
        return count;
    }
}
