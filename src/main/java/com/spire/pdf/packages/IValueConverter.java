package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * Converts an object to the primitive and common types, as a formatter converter does when it
 * reads the values a serializer stored.
 */
public interface IValueConverter {
    long toLong(Object element);

    DateTime toDateTime(Object element);

    double toDouble(Object element);

    short toShort(Object element);

    char toChar(Object element);

    float toFloat(Object element);

    FixedDecimal toPdfValue(Object element);

    byte toByte(Object element);

    String toString(Object element);

    boolean toBoolean(Object element);

    int toInt32(Object element);

    /** Converts the value to the type with the given type code. */
    Object convertValue(Object basicValue, int vType);

    long toUnsignedLong(Object element);

    long toLongValue(Object element);

    int toInt(Object element);

    byte toSByte(Object element);

    /** Converts the value to the given type. */
    Object convertWithFormat(Object value, RuntimeType2 javaType);
}
