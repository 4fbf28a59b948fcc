package com.spire.ms.System.Xml;

/**
 * Walks a set of nodes: {@link #moveNext()} goes to the next, {@link #getCurrent()} is where it
 * stands and {@link #getCurrentPosition()} its 1-based position (0 before the first).
 */
public abstract class XPathNodeIterator implements Iterable<XPathNavigator> {
    /**
     * -1 marks the count as not yet taken; the first getCount call fills it in, and later calls
     * return that stored value.
     */
    private int count = -1;

    protected XPathNodeIterator() {
    }

    public abstract XPathNavigator getCurrent();

    public abstract int getCurrentPosition();

    public abstract boolean moveNext();

    /** A copy standing at the same place, walking on independently. */
    public abstract XPathNodeIterator deepClone();

    /** The number of nodes, counted on a copy. */
    public int getCount() {
        if (this.count < 0) {
            // The count walks a copy, so this iterator's own position stays where it is.
            XPathNodeIterator copy = deepClone();
            while (copy.moveNext()) {
                ;
            }
            // Once moveNext fails, the copy's position is that of the last node: 3 for three
            // nodes, 0 for an empty set.
            this.count = copy.getCurrentPosition();
        }
        return this.count;
    }

    @Override
    public java.util.Iterator<XPathNavigator> iterator() {
        // Each iterator() call walks a fresh copy, starting from where this iterator stands, not
        // from the first node.
        final XPathNodeIterator walker = deepClone();
        return new java.util.Iterator<XPathNavigator>() {
            // Null means the next move is not yet made, so hasNext moves at most once per element.
            private Boolean hasNext;

            @Override
            public boolean hasNext() {
                if (this.hasNext == null) {
                    this.hasNext = walker.moveNext();
                }
                return this.hasNext;
            }

            @Override
            public XPathNavigator next() {
                if (!hasNext()) {
                    throw new java.util.NoSuchElementException();
                }
                this.hasNext = null;
                // Each element is a deepClone of the walker's current navigator, not that
                // navigator itself.
                return walker.getCurrent().deepClone();
            }
        };
    }
}
