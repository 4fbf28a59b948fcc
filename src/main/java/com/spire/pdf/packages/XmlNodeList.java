package com.spire.pdf.packages;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An ordered list of DOM nodes, read by index.
 */
public abstract class XmlNodeList implements Iterable<XmlNode2> {
    /** The number of nodes. */
    public abstract int getLength();

    /** The number of nodes, as collection callers name it. */
    public int size() {
        return getLength();
    }

    /** The number of nodes, as selector callers name it. */
    public int getCount() {
        return getLength();
    }

    /** The node at the index, or null when the index is out of the list. */
    public abstract XmlNode2 item(int index);

    @Override
    public Iterator<XmlNode2> iterator() {
        // hasNext reads getLength on every call, so a list that changes while iterated moves the
        // stop point.
        return new Iterator<XmlNode2>() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < getLength();
            }

            @Override
            public XmlNode2 next() {
                // Past the end it throws rather than returning the null that item gives for an
                // out-of-range index.
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return item(index++);
            }
        };
    }
}
