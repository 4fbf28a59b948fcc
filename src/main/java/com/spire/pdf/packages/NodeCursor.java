package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Xml.XPathNodeIterator;

// An enumerator over the nodes of a node iterator.
public class NodeCursor implements IEnumerator {
    // The iterator to enumerate.
    private XPathNodeIterator source;

    // The cursor currently used for enumerating.
    private XPathNodeIterator cursor;

    // Creates a new enumerator.
    public NodeCursor(XPathNodeIterator source) {
        this.source = source;
        reset();
    }

    // Gets the node at the current cursor position.
    @Override
    public Object next() {
        return ((StreamProvider)cursor.getCurrent()).getNode();
    }

    // Moves the cursor to the next node.
    @Override
    public boolean hasNext() {
        return cursor.moveNext();
    }

    // Reset the cursor to the original position.
    @Override
    public void reset() {
        // Make a full copy of the iterator for enumeration.
        cursor = source.deepClone();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
