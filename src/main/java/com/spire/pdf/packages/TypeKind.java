package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * The kinds of boxed values a conversion tells apart, each with the class its values have.
 */
public enum TypeKind {
    BOOLEAN(Boolean.class),
    CHAR(Character.class),
    BYTE(Byte.class),
    SHORT(Short.class),
    INTEGER(Integer.class),
    LONG(Long.class),
    FLOAT(Float.class),
    DOUBLE(Double.class),
    DECIMAL(FixedDecimal.class),
    DATE_TIME(DateTime.class),
    STRING(String.class),
    OBJECT(Object.class);

    private final Class<?> valueClass;

    TypeKind(Class<?> valueClass) {
        this.valueClass = valueClass;
    }

    /** The class of the values of the kind. */
    public static Class<?> classOf(TypeKind kind) {
        return kind.valueClass;
    }
}
