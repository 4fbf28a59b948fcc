package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A group of page elements laid out in one direction: a vertical container stacks its children
 * as rows, a horizontal one sets them side by side. The page analysis builds a tree of these
 * (ElementGrouper) and then simplifies it (ElementSimplifier).
 */
public class ElementContainer extends ElementGroup {
    private final boolean vertical;
    /**
     * Null until setRoot is called.
     */
    private ElementList2 root;

    public ElementContainer(boolean vertical) {
        this.vertical = vertical;
    }

    public boolean isVertical() {
        return vertical;
    }

    /**
     * The elements lying to the right of the given one.
     */
    public VisitedElements findNearby(ElementPointer elementPointer, float epsY, float epsX) {
        return findRightNeighbors(elementPointer, epsY, epsX);
    }

    /**
     * The elements lying to the left of the given one.
     */
    public VisitedElements findBefore(ElementPointer elementPointer, float epsY, float epsX) {
        return findLeftNeighbors(elementPointer, epsY, epsX);
    }

    /**
     * The elements lying below the given one.
     */
    public VisitedElements findWithin(ElementPointer elementPointer, float epsY, float epsX) {
        return findAllBelow(elementPointer, epsY, epsX);
    }

    /**
     * The elements lying above the given one.
     */
    public VisitedElements findAfter(ElementPointer elementPointer, float epsY, float epsX) {
        return findAllAbove(elementPointer, epsY, epsX);
    }

    /**
     * The children whose bounds meet the region.
     */
    public VisitedElements findInside(FloatRect region) {
        return findOverlapping(region, false);
    }

    public VisitedElements getChildren(Dimension2 dimension, boolean isReverse) {
        return getSortedElements(dimension, isReverse);
    }

    public TextFragmentList getChildList(int index) {
        return getLine(index);
    }

    public int size() {
        return countElements();
    }

    /**
     * Same number as size.
     */
    public int count() {
        return countElements();
    }

    public boolean isEmpty() {
        return countElements() == 0;
    }

    /**
     * Drops the children that were taken out (consumed pointers leave placeholders behind) and
     * the rows left empty.
     */
    public void clear() {
        // Rows go first, so the counts, isFlat and isLinear see the trimmed rows after this call.
        layout.removeEmptyLines();
        invalidate();
    }

    public void setItems(ArrayList items) {
        // Nothing held is cleared before the items are added.
        addAll(items);
    }

    public void addAll(ElementGroup source) {
        addAllFrom(source);
    }

    /**
     * True when every row holds at most one element: a plain stack.
     */
    public boolean isFlat() {
        // A container with no rows, or only empty rows, counts as flat.
        for (int i = 0; i < lineCount(); i++) {
            if (getLine(i).size3() > 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when all the children stand on a single row.
     */
    public boolean isLinear() {
        // An empty row still counts, so a container with one empty row is linear, but one with no
        // rows is not.
        return lineCount() == 1;
    }

    public ElementList2 getRoot() {
        return root;
    }

    public void setRoot(ElementList2 value) {
        root = value;
    }
}
