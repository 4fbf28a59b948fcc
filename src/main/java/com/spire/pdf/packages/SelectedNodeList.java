/*
 * Wraps a list of nodes for indexed and enumerated access. itemAt returns null for an index out of
 * range instead of throwing, and the enumerator walks the same list, starting again from the front
 * on reset.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;

import java.util.List;

/**
 * The nodes an XPath selection (SelectNodes) gave, in document order; the list is taken when the
 * selection is made.
 */
public class SelectedNodeList extends NodeList2 {
    private final List<XmlNode2> nodes;

    /**
     * The list is kept as given, not copied, so later changes to it show through.
     */
    public SelectedNodeList(List<XmlNode2> nodes) {
        this.nodes = nodes;
    }

    @Override
    public XmlNode2 itemAt(int i) {
        return i >= 0 && i < nodes.size() ? nodes.get(i) : null;
    }

    @Override
    public int size() {
        return nodes.size();
    }

    @Override
    public IEnumerator iterator() {
        return new IEnumerator<XmlNode2>() {
            private java.util.Iterator<XmlNode2> inner = nodes.iterator();

            public boolean hasNext() {
                return inner.hasNext();
            }

            public XmlNode2 next() {
                return inner.next();
            }

            public void reset() {
                inner = nodes.iterator();
            }
        };
    }
}
