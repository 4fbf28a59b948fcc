package com.aspose.email.internal.arrays;

import java.lang.reflect.Array;

/**
 * Reads and writes the elements of a Java array whatever its element type; a null stored in a
 * primitive array stores its default value.
 */
public abstract class ArrayAccessor {
    /**
     * Casts to Object[], so a primitive array given here throws ClassCastException.
     */
    private static final ArrayAccessor objects = new ArrayAccessor() {
        @Override
        public Object get(Object array, int index) {
            return ((Object[]) array)[index];
        }

        @Override
        public void set(Object array, int index, Object value) {
            ((Object[]) array)[index] = value;
        }

        @Override
        public int getLength(Object array) {
            return ((Object[]) array).length;
        }
    };

    private static final ArrayAccessor primitives = new ArrayAccessor() {
        @Override
        public Object get(Object array, int index) {
            return Array.get(array, index);
        }

        @Override
        public void set(Object array, int index, Object value) {
            Class<?> type = array.getClass().getComponentType();
            if (value == null) {
                value = Array.get(Array.newInstance(type, 1), 0);
            } else if (type == char.class && value instanceof Number) {
                // A Number into char[] keeps the low 16 bits of intValue: 65 stores 'A'.
                value = (char) ((Number) value).intValue();
            } else if (type != char.class && type != boolean.class && value instanceof Character) {
                // A Character becomes its int code, so 'A' stored in an int[] is 65; Array.set
                // only widens from there.
                value = (int) (Character) value;
            }
            Array.set(array, index, value);
        }

        @Override
        public int getLength(Object array) {
            return Array.getLength(array);
        }
    };

    /**
     * Gets the accessor of arrays of references (Object[] and its subtypes).
     *
     * @return the accessor
     */
    public static ArrayAccessor forObjects() {
        return objects;
    }

    /**
     * Gets the accessor of arrays of an element type.
     *
     * @param elementType the element type
     * @return the accessor
     */
    public static ArrayAccessor forType(Class<?> elementType) {
        // A null or non-primitive type gets the Object[] accessor.
        return elementType != null && elementType.isPrimitive() ? primitives : objects;
    }

    public abstract Object get(Object array, int index);

    public abstract void set(Object array, int index, Object value);

    public abstract int getLength(Object array);
}
