package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The values of a CMS attribute ({@link Certificate3}), each DER-encoded data with the attribute's
 * type, in the order they were added.
 */
public class AttributeValueSet implements Iterable<ObjectPayload> {
    private final List<ObjectPayload> values = new ArrayList<ObjectPayload>();

    /**
     * A set always holds at least the value it was made with.
     */
    public AttributeValueSet(ObjectPayload value) {
        addValue(value);
    }

    public void addValue(ObjectPayload value) {
        // Values are not checked for duplicates or null; each is kept in the order added.
        values.add(value);
    }

    @Override
    public Iterator<ObjectPayload> iterator() {
        return values.iterator();
    }
}
