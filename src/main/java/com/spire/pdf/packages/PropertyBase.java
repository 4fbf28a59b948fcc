package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * The base of a group of drawing properties ({@link StrokeProperties}): the values are kept in a
 * store by property number, which the subclass reads and sets through {@link #getHandle()}; each
 * kind says its type number, its offset and how it takes a composite mode.
 */
public abstract class PropertyBase {
    /**
     * There is one store per instance, made with it and never replaced.
     */
    private final PropertyStore handle = new PropertyStore();

    /** The store of the property values. */
    public PropertyStore getHandle() {
        return handle;
    }

    /** The type number of the property group. */
    public abstract int getType();

    public abstract void setCompositeMode(int value);

    public abstract int getOffset();

    /** Property values by property number; a property never set gives null. */
    public static class PropertyStore {
        private final Map<Integer, Object> values = new HashMap<Integer, Object>();

        public Object getProperty(int id) {
            // Gives null both for an id never set and for one set to null.
            return values.get(id);
        }

        public void setProperty(int id, Object value) {
            // A later set of the same id replaces the earlier value.
            values.put(id, value);
        }
    }
}
