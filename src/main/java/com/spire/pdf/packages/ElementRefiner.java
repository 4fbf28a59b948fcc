// Stand-in: layout-refinement pass engine (group refining and adjacent merging), not rebuilt; its passes change nothing.
package com.spire.pdf.packages;

/**
 * The refining passes PageLayoutBase.processRoot runs over a page's element groups besides
 * SegmentSplitter's split pass. Each pass reports whether it changed the groups.
 */
public class ElementRefiner {

    /** How many rounds of passes processRoot runs at most. */
    public static int maxPasses() {
        // The number of rounds is fixed at 10 and does not depend on the page.
        return 10;
    }

    /** Regroups the root's elements; reports no change. */
    public static boolean refineGroups(ElementGroup root, VisitedElements visited) {
        // Returns false without touching root or visited.
        return false;
    }

    /** Merges adjacent groups of the root; reports no change. */
    public static boolean mergeAdjacent(ElementGroup root, VisitedElements visited) {
        // Returns false without touching root or visited.
        return false;
    }
}
