package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * A value that converts itself to the base types, reading culture-dependent forms through the given
 * format provider.
 */
public interface Formattable {
    /** The type code of the value (as Base64Encoder3.getTypeCode gives it). */
    int getTypeCode();

    Object convertTo(RuntimeType2 targetType, FormatProvider provider);

    boolean toBoolean(FormatProvider provider);

    char toChar(FormatProvider provider);

    /**
     * Signed and unsigned bytes both come back as Java's signed byte.
     */
    byte toSByte(FormatProvider provider);

    byte toByte(FormatProvider provider);

    short toInt16(FormatProvider provider);

    /**
     * Java has no unsigned 16-bit type, so the value comes back in an int.
     */
    int toUInt16(FormatProvider provider);

    int toInt32(FormatProvider provider);

    /**
     * The unsigned 32-bit value comes back in a long to keep its full range.
     */
    long toUInt32(FormatProvider provider);

    long toInt64(FormatProvider provider);

    long toUInt64(FormatProvider provider);

    float toFloat(FormatProvider provider);

    double toDouble(FormatProvider provider);

    FixedDecimal toDecimal(FormatProvider provider);

    DateTime toDateTime(FormatProvider provider);

    String toText(FormatProvider provider);
}
