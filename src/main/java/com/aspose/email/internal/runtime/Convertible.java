package com.aspose.email.internal.runtime;

import com.aspose.email.system.IFormatProvider;

/**
 * A value that tells its type code (3 boolean, 4 char, 5-15 the numbers, 16 date and time,
 * 18 string) and converts itself to a string.
 */
public interface Convertible {
    /**
     * Must return one of the codes listed above that matches the value's kind.
     */
    int getTypeCode();

    String convertToString(IFormatProvider provider);
}
