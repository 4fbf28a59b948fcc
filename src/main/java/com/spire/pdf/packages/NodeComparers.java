package com.spire.pdf.packages;

import java.util.Comparator;

/**
 * Comparers of the XPath node iterators.
 */
public final class NodeComparers {
    private NodeComparers() {
    }

    /**
     * Orders node iterators by the node each stands on, the latest in document order first, so
     * that the last entry of a sorted list is the iterator whose node comes first.
     */
    public static final Comparator<Object> COMPARER = new Comparator<Object>() {
        @Override
        public int compare(Object x, Object y) {
            // Entries that are not EvaluationContext make this throw ClassCastException.
            EvaluationContext a = (EvaluationContext) x;
            EvaluationContext b = (EvaluationContext) y;
            // A result of 2 counts as equal and 1 sorts x first; every other result sorts x after
            // y.
            switch (a.getCurrent().comparePosition(b.getCurrent())) {
                case 2:
                    return 0;
                case 1:
                    return -1;
                default:
                    return 1;
            }
        }
    };
}
