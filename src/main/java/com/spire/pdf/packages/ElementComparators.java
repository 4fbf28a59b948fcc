package com.spire.pdf.packages;

import java.util.Comparator;

/**
 * The orders that page elements (as {@link ElementPointer}s) are sorted in along a
 * {@link Dimension2}: the default and all-directions order is the order the elements are held in
 * (row, then column); horizontal is by left edge, then top; vertical by top edge, then left; the
 * one-way orders sort by the edge met first going that way (left: the left edge, right: the right
 * edge, up: the top edge, down: the bottom edge), then across.
 */
public final class ElementComparators {
    private ElementComparators() {
    }

    /**
     * Row, then column: the order the elements are held in, whatever their bounds.
     */
    private static final Comparator<ElementPointer> HELD_ORDER = new Comparator<ElementPointer>() {
        @Override
        public int compare(ElementPointer a, ElementPointer b) {
            int result = Integer.compare(a.getRowIndex(), b.getRowIndex());
            return result != 0 ? result : Integer.compare(a.getColIndex(), b.getColIndex());
        }
    };

    private static final Comparator<ElementPointer> HORIZONTAL = new Comparator<ElementPointer>() {
        @Override
        public int compare(ElementPointer a, ElementPointer b) {
            // Float.compare is a total order, with NaN after every number and -0.0 before 0.0, so
            // the sort always gets a consistent comparator.
            int result = Float.compare(a.getCell().getBounds().getMinX(), b.getCell().getBounds().getMinX());
            return result != 0 ? result : Float.compare(a.getCell().getBounds().getMinY(), b.getCell().getBounds().getMinY());
        }
    };

    private static final Comparator<ElementPointer> VERTICAL = new Comparator<ElementPointer>() {
        @Override
        public int compare(ElementPointer a, ElementPointer b) {
            int result = Float.compare(a.getCell().getBounds().getMinY(), b.getCell().getBounds().getMinY());
            return result != 0 ? result : Float.compare(a.getCell().getBounds().getMinX(), b.getCell().getBounds().getMinX());
        }
    };

    /**
     * Right edge first; of two cells ending at the same x, the one with the smaller top comes
     * first.
     */
    private static final Comparator<ElementPointer> HORIZONTAL_RIGHT = new Comparator<ElementPointer>() {
        @Override
        public int compare(ElementPointer a, ElementPointer b) {
            int result = Float.compare(a.getCell().getBounds().getMaxX(), b.getCell().getBounds().getMaxX());
            return result != 0 ? result : Float.compare(a.getCell().getBounds().getMinY(), b.getCell().getBounds().getMinY());
        }
    };

    private static final Comparator<ElementPointer> VERTICAL_DOWN = new Comparator<ElementPointer>() {
        @Override
        public int compare(ElementPointer a, ElementPointer b) {
            int result = Float.compare(a.getCell().getBounds().getMaxY(), b.getCell().getBounds().getMaxY());
            return result != 0 ? result : Float.compare(a.getCell().getBounds().getMinX(), b.getCell().getBounds().getMinX());
        }
    };

    /** The order along the dimension. */
    public static Comparator<ElementPointer> comparator(Dimension2 dimension) {
        // A null dimension throws NullPointerException here.
        switch (dimension) {
            case HORIZONTAL:
            case HORIZONTAL_LEFT:
                return HORIZONTAL;
            case HORIZONTAL_RIGHT:
                return HORIZONTAL_RIGHT;
            case VERTICAL:
            case VERTICAL_UP:
                return VERTICAL;
            case VERTICAL_DOWN:
                return VERTICAL_DOWN;
            // Every dimension not named above gets the held order.
            default:
                return HELD_ORDER;
        }
    }

    /** The order along the dimension, backwards. */
    public static Comparator<ElementPointer> reverseComparator(Dimension2 dimension) {
        // Reversing flips both keys, so ties on the first edge are broken in reverse as well.
        return comparator(dimension).reversed();
    }
}
