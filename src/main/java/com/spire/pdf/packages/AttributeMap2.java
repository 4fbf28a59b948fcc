package com.spire.pdf.packages;

import java.util.Hashtable;

/**
 * The attributes of a run of text, by name. A layout freezes the map when it takes it; after that
 * the attributes no longer change.
 */
public class AttributeMap2 {
    /**
     * Hashtable takes no null keys or values, so a null value removes the entry instead, and a
     * null name throws.
     */
    private final Hashtable<String, Object> attributes = new Hashtable<String, Object>();
    private boolean frozen;
    private int cursor;

    public AttributeMap2() {
    }

    public void setAttribute(String name, Object value) {
        if (frozen) {
            throw new IllegalStateException("the attributes are frozen");
        }
        if (value == null) {
            attributes.remove(name);
        } else {
            attributes.put(name, value);
        }
    }

    // The value of the named attribute, or null where it is not set.
    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    /** The index in its text where the run starts. */
    public int getCursor() {
        return cursor;
    }

    /**
     * One-way: nothing here unfreezes the map, so every later setAttribute throws.
     */
    public void freeze() {
        frozen = true;
    }
}
