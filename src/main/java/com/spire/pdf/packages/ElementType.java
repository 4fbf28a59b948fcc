package com.spire.pdf.packages;

/**
 * The element type of a Java array: a primitive type or its boxed class.
 */
public enum ElementType {
    BOOLEAN(boolean.class), BYTE(byte.class), CHAR(char.class), SHORT(short.class), INT(int.class),
    LONG(long.class), FLOAT(float.class), DOUBLE(double.class),
    BOOLEAN_BOXED(Boolean.class), BYTE_BOXED(Byte.class), CHAR_BOXED(Character.class),
    SHORT_BOXED(Short.class), INT_BOXED(Integer.class), LONG_BOXED(Long.class),
    FLOAT_BOXED(Float.class), DOUBLE_BOXED(Double.class);

    private final Class<?> type;

    ElementType(Class<?> type) {
        this.type = type;
    }

    /**
     * @param type an array's component type
     * @return its element type
     * @throws IllegalArgumentException for any other class
     */
    public static ElementType of(Class<?> type) {
        for (ElementType value : values()) {
            // Compared by identity, which is exact for Class objects; int.class and Integer.class
            // map to different constants.
            if (value.type == type) {
                return value;
            }
        }
        // Also reached for null and for reference or array classes such as String.
        throw new IllegalArgumentException("not a primitive or boxed primitive type: " + type);
    }
}
