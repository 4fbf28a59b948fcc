package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

import java.util.Comparator;

/**
 * Orders XPath nodes in document order; nodes of different documents (no common root) keep a fixed
 * but arbitrary order by their hash codes.
 */
public final class NodeOrderComparer implements Comparator<Object> {
    public static final NodeOrderComparer INSTANCE = new NodeOrderComparer();

    private NodeOrderComparer() {
    }

    @Override
    public int compare(Object x, Object y) {
        XPathNavigator a = (XPathNavigator) x;
        XPathNavigator b = (XPathNavigator) y;
        // comparePosition gives 0 for before, 1 for after and 2 for the same node; anything else
        // means the nodes share no root.
        switch (a.comparePosition(b)) {
            case 0:
                return -1;
            case 1:
                return 1;
            case 2:
                return 0;
            default:
                // Identity hash codes keep such a pair in a fixed order for as long as both
                // objects live.
                return Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
        }
    }
}
