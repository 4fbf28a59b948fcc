package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * An element of a tree whose nodes carry their attributes in an {@link AttributeMap} (read by id,
 * falling back on the parent store) and hold child elements in order; walking an element walks its
 * children. ElementCollection is one that gathers the children of another element under a copy of
 * its attributes.
 */
public class ElementBase implements Iterable {
    private final AttributeMap attributes;
    /**
     * Children in the order added; iterator walks this list directly.
     */
    private final ArrayList elements = new ArrayList();

    /** An element with its own copy of the attributes given, so changing one leaves the other. */
    public ElementBase(AttributeMap attributes) {
        // A null map gives a new, empty one.
        this.attributes = attributes != null ? attributes.copy() : new AttributeMap();
    }

    public AttributeMap getAttributes() {
        // The element's own map, not a copy: changes made through it stay with this element.
        return attributes;
    }

    /** Adds a child after the others. */
    public void addElement(ElementBase element) {
        elements.add(element);
    }

    /**
     * The list is a java.util.ArrayList, so adding a child during a walk makes the next step throw
     * ConcurrentModificationException.
     */
    public Iterator iterator() {
        return elements.iterator();
    }
}
