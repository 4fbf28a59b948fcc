package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Xml.XPathNodeIterator;

// A node list that can cache its nodes.
public class CachedNodeList extends NodeList2 {
    // The iterator that enumerators are cloned from.
    private XPathNodeIterator source;

    // A cursor for counting nodes and filling the cache.
    private XPathNodeIterator countIterator;

    // The owning document.
    private XmlDocument owner;

    // The cached nodes.
    private ArrayList cache;

    // Flag indicating whether the list is exhausted.
    private boolean exhausted;

    private boolean reserved;

    // Creates a new node list and initializes it with a source iterator.
    public CachedNodeList(XmlDocument document, XPathNodeIterator nodes) {
        if (document == null)
            throw new com.spire.ms.System.Exception(EncodedStrings.decode(""));

        this.owner = document;
        this.source = nodes;

        // Uses a deep clone of the iterator for counting.
        countIterator = nodes.deepClone();

        cache = new ArrayList();
    }

    // Returns the number of nodes in the list.
    @Override
    public int size() {
        return countIterator.getCount();
    }

    // Returns the node at the specified index.
    @Override
    public XmlNode2 itemAt(int index) {
        if (index < 0)
            return null;

        if (index < cache.size())
            return (XmlNode2)cache.get_Item(index);

        // Populates the cache up to the requested index.
        index += 1;
        while (countIterator.getCurrentPosition() < index) {
            if (!countIterator.moveNext()) {
                exhausted = true;
                return null;
            }

            // Adds the current node to the cache.
            cache.addItem(((StreamProvider)countIterator.getCurrent()).getNode());
        }

        return (XmlNode2)cache.get_Item(index - 1);
    }

    // Returns a node enumerator.
    @Override
    public IEnumerator iterator() {
        // Exhausted lists use cache directly.
        if (exhausted)
            return cache.iterator();

        // Otherwise create a new iterator.
        return new NodeCursor(source);
    }
}
