/*
 * Keeps the XmlArrayItemAttribute values of one member in a list, in the order they were added,
 * and appends their text forms to an ArgumentBuilder.
 */
package com.spire.ms.System.Xml;

import com.spire.pdf.packages.ArgumentBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The XmlArrayItemAttribute values of one member, in declaration order.
 */
public class XmlArrayItemAttributes implements Iterable<XmlArrayItemAttribute> {
    /**
     * Duplicates are kept, and insertion order is the order writeTo appends in.
     */
    private final List<XmlArrayItemAttribute> items = new ArrayList<XmlArrayItemAttribute>();

    /**
     * Returns the index the attribute lands at: 0 for the first add, 1 for the second.
     */
    public int add(XmlArrayItemAttribute attribute) {
        this.items.add(attribute);
        return this.items.size() - 1;
    }

    public XmlArrayItemAttribute get_Item(int index) {
        return this.items.get(index);
    }

    public int size() {
        return this.items.size();
    }

    public boolean contains(XmlArrayItemAttribute attribute) {
        return this.items.contains(attribute);
    }

    /**
     * Uses annotation equality (same type, equal member values), removes only the first equal
     * entry, and does nothing when none matches.
     */
    public void remove(XmlArrayItemAttribute attribute) {
        this.items.remove(attribute);
    }

    @Override
    public Iterator<XmlArrayItemAttribute> iterator() {
        return this.items.iterator();
    }

    /** Appends a description of every attribute, which together key the member's serializer. */
    public void writeTo(ArgumentBuilder output) {
        // Each item's toString is appended in list order, so reordering the items changes the
        // output.
        for (XmlArrayItemAttribute item : this.items) {
            output.append2(String.valueOf(item));
        }
    }
}
