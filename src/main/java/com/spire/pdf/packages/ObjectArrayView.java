package com.spire.pdf.packages;

import java.lang.reflect.Array;

/**
 * A handle standing on any other object: an array of chars, floats, doubles or booleans spans
 * its length times the size of its elements; any other object spans no bytes.
 */
public class ObjectArrayView<T> extends ArrayBase<T>
{
    public ObjectArrayView(final T value, final int index, final int subIndex) {
        super(value, index, subIndex);
    }

    @Override
    public long computeLong() {
        Object value = this.getArray();
        // Null values and values that are not arrays span zero bytes.
        if (value == null || !value.getClass().isArray()) {
            return 0L;
        }
        Class<?> type = value.getClass().getComponentType();
        int size;
        // Element sizes are Java's primitive widths, and boolean counts as one byte. Arrays of
        // objects fall to the last branch and span zero bytes.
        if (type == char.class || type == short.class) {
            size = 2;
        } else if (type == float.class || type == int.class) {
            size = 4;
        } else if (type == double.class || type == long.class) {
            size = 8;
        } else if (type == boolean.class || type == byte.class) {
            size = 1;
        } else {
            return 0L;
        }
        // Widened to long before multiplying, because 2^30 doubles would overflow an int.
        return (long) Array.getLength(value) * size;
    }
}
