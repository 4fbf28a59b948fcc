package com.spire.ms.System.Xml;

import com.spire.pdf.packages.ArgumentBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The XmlAnyElementAttribute values of one member, in declaration order.
 */
public class XmlAnyElementAttributes implements Iterable<XmlAnyElementAttribute> {
    private final List<XmlAnyElementAttribute> items = new ArrayList<XmlAnyElementAttribute>();

    /**
     * Returns the index the attribute landed at, the last one in the list.
     */
    public int add(XmlAnyElementAttribute attribute) {
        this.items.add(attribute);
        return this.items.size() - 1;
    }

    public XmlAnyElementAttribute get_Item(int index) {
        return this.items.get(index);
    }

    public int size() {
        return this.items.size();
    }

    public boolean contains(XmlAnyElementAttribute attribute) {
        return this.items.contains(attribute);
    }

    public void remove(XmlAnyElementAttribute attribute) {
        // Only the first equal entry is removed; an absent one leaves the list unchanged.
        this.items.remove(attribute);
    }

    @Override
    public Iterator<XmlAnyElementAttribute> iterator() {
        return this.items.iterator();
    }

    /** The explicit order of the attributes (the first one given), or null when none has one. */
    public Integer getOrder() {
        for (XmlAnyElementAttribute item : this.items) {
            // Any negative order counts as unset, not only -1. The first non-negative one wins,
            // even when a later attribute gives another.
            if (item.order() >= 0) {
                return item.order();
            }
        }
        return null;
    }

    /** Appends a description of every attribute, which together key the member's serializer. */
    public void writeTo(ArgumentBuilder output) {
        for (XmlAnyElementAttribute item : this.items) {
            // A null entry is written as "null" rather than failing.
            output.append2(String.valueOf(item));
        }
    }
}
