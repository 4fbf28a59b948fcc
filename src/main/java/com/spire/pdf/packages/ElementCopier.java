package com.spire.pdf.packages;

/**
 * Moves elements between the runs that SegmentSplitter makes.
 */
public class ElementCopier {

    private ElementCopier() {
    }

    /** Moves the element of the source's fragment at the index to the end of the target. */
    public static void copyInto(ElementSegment source, int index, ElementSegment target) {
        // An empty fragment moves nothing and leaves the target as it was.
        if (source.getFragment(index).size3() == 0) {
            return;
        }
        target.add(source.takeElement(index));
    }
}
