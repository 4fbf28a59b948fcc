package com.spire.pdf.packages;

import java.util.HashMap;

/**
 * The EMF+ object table that {@link RecordRenderer} plays records against: the objects an
 * EmfPlusObject record defines (pens, brushes, paths, regions, fonts, images, string formats),
 * by their object id, and the graphics states and containers that save and container records
 * keep, by their stack index.
 */
public class ObjectTable2 {
    /**
     * Objects and states are kept apart, so an object id and a stack index with the same number do
     * not replace each other.
     */
    private final HashMap<Integer, Object> objects = new HashMap<Integer, Object>();
    private final HashMap<Integer, Object> states = new HashMap<Integer, Object>();

    /** The object defined under the id, or null if none is. */
    public Object getObject(int id) {
        return objects.get(Integer.valueOf(id));
    }

    /** Defines the object under the id; a later definition with the same id replaces it. */
    public void setObject(int id, Object value) {
        // Storing null makes the id read as undefined, since getObject cannot tell the two apart.
        objects.put(Integer.valueOf(id), value);
    }

    /** The brush defined under the id, or null if the id holds none. */
    public TransformablePaint getBrush(int id) {
        return VariantConverter.castTo(getObject(id), TransformablePaint.class);
    }

    /** The font defined under the id, or null if the id holds none. */
    public FontMatch getFont(int id) {
        return VariantConverter.castTo(getObject(id), FontMatch.class);
    }

    /** Keeps a saved graphics state or container under the stack index. */
    public void putState(int id, Object state) {
        // A later state under the same index replaces the earlier one.
        states.put(Integer.valueOf(id), state);
    }

    /** The saved graphics state or container kept under the stack index, or null. */
    public Object getState(int id) {
        return states.get(Integer.valueOf(id));
    }

    public void clear() {
        objects.clear();
        states.clear();
    }
}
