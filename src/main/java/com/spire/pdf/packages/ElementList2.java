package com.spire.pdf.packages;

// A page's layout space: an element group whose lines are read by index, with the whole-space
// operations (re-filling, merging another space, compacting) that page analysis runs on it.
public class ElementList2 extends ElementGroup {
    /**
     * Merging is allowed until setAllowMerge(false) is called; this class only stores the flag.
     */
    private boolean allowMerge = true;

    public ElementList2() {
    }

    // The text space of a page: each piece of text it draws, at any depth of its drawing tree.
    public ElementList2(Page2 page) {
        addTexts(page);
    }

    private void addTexts(PathElementBase node) {
        for (int i = 0; i < node.childCount(); i++) {
            ContentNode child = node.getChild(i);
            // Text fragments are leaves: they are added and not descended into. Any other
            // PathElementBase child is searched recursively.
            if (child instanceof PdfTextFragment) {
                add(new StyledText((PdfTextFragment) child));
            } else if (child instanceof PathElementBase) {
                addTexts((PathElementBase) child);
            }
        }
    }

    // Walks the page for its pictures and paths (ElementVisitor).
    public static ElementVisitor fromPage(Page2 page) {
        ElementVisitor visitor = new ElementVisitor();
        // The visitor collects during accept and is returned already filled.
        page.accept(visitor);
        return visitor;
    }

    public boolean isAllowMerge() {
        return allowMerge;
    }

    public void setAllowMerge(boolean value) {
        allowMerge = value;
    }

    /**
     * Counts lines, not the elements inside them; getCount gives the same number.
     */
    public int size() {
        return lineCount();
    }

    public int getCount() {
        return lineCount();
    }

    public TextFragmentList get(int index) {
        return getLine(index);
    }

    public boolean isEmpty() {
        return isBlank();
    }

    public void clear() {
        // Lines go first, then invalidate, so later reads see the empty space.
        clearLines();
        invalidate();
    }

    public void addAll(ElementGroup other) {
        addAllFrom(other);
    }

    // Replaces the content of this space with the elements of another.
    public void setElements(ElementGroup other) {
        // Clearing first makes the other group's elements land in an empty space.
        clearLines();
        addAllFrom(other);
        invalidate();
    }

    // Takes in every element of another space (images merged into the text space).
    public void replaceAll(ElementGroup other) {
        // Unlike setElements, this keeps the current content and does not invalidate.
        addAllFrom(other);
    }

    // Drops empty nested groups and empty lines.
    public boolean compact() {
        return pruneEmpty();
    }

    public VisitedElements findWithin(FloatRect region) {
        return findInRegion(region);
    }

    public VisitedElements findOverlapping(FloatRect region) {
        return findOverlapping(region, false);
    }

    public VisitedElements findOverlapping(FloatRect region, float minCoverage) {
        return filterByCoverageRatio(region, minCoverage);
    }

    public VisitedElements extendLeft(ElementPointer elementPointer, float epsY, float epsX) {
        return findLeftNeighbors(elementPointer, epsY, epsX);
    }

    public VisitedElements extendRight(ElementPointer elementPointer, float epsY, float epsX) {
        return findRightNeighbors(elementPointer, epsY, epsX);
    }

    public VisitedElements collectByDimension(Dimension2 dimension, boolean isReverse) {
        return getSortedElements(dimension, isReverse);
    }
}
