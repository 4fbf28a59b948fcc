package com.aspose.email.internal.arrays;

/// <summary>
/// Reads and writes elements of a Java array of some element type (primitives boxed).
/// </summary>
public class ArrayAccessor {
    private static final ArrayAccessor OBJECTS = new ArrayAccessor();

    protected ArrayAccessor() {
    }

    public static ArrayAccessor forObjects() {
        return OBJECTS;
    }

    /// <summary>The accessor of arrays of an element type (java.lang.reflect.Array handles primitives).</summary>
    public static ArrayAccessor forType(Class<?> elementType) {
        return OBJECTS;
    }

    public int getLength(Object array) {
        return java.lang.reflect.Array.getLength(array);
    }

    public Object get(Object array, int index) {
        return java.lang.reflect.Array.get(array, index);
    }

    public void set(Object array, int index, Object value) {
        Class<?> component = array.getClass().getComponentType();
        if (component.isPrimitive() && value == null) {
            throw new ArrayStoreException("null into an array of " + component.getName());
        }
        try {
            java.lang.reflect.Array.set(array, index, value);
        } catch (IllegalArgumentException e) {
            throw new ArrayStoreException(e.getMessage());
        }
    }
}
