package com.spire.pdf.packages;

/**
 * The body of a shorthand style property ({@link OperatorBase3}): the longhand properties its
 * value tokens stand for, which the style cascade merges in place of the shorthand.
 */
public class OperatorBase4 {
    private final PropertyCollection properties;

    public OperatorBase4(PropertyCollection properties) {
        // A null collection becomes an empty one, so getProperties never returns null.
        this.properties = properties != null ? properties : new PropertyCollection();
    }

    /** The longhand properties. */
    public PropertyCollection getProperties() {
        return properties;
    }

    /** The longhand properties that are style declarations, for the cascade to merge. */
    public java.util.List<StyleProperty> getEntries() {
        // A new list on each call; values that are not StyleProperty are left out, the rest keep
        // the iterator's order.
        java.util.List<StyleProperty> entries = new java.util.ArrayList<StyleProperty>();
        java.util.Iterator values = properties.valueIterator();
        while (values.hasNext()) {
            Object value = values.next();
            if (value instanceof StyleProperty) {
                entries.add((StyleProperty) value);
            }
        }
        return entries;
    }
}
