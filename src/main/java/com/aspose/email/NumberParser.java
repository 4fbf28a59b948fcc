/*
 * Thin wrappers over numeric try-parse helpers, each returning whether the text parsed and passing
 * the caller's one-element array through as the slot for the parsed value.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.LongHelper;
import com.aspose.email.internal.numerics.UInt32Helper;

class NumberParser {

    public static boolean matchesIntArray(String src, int[] result) {
        return IntegerHelper.tryParseInt32(src, result);
    }

    public static boolean matchesLongArray(String src, long[] result) {
        return UInt32Helper.tryParse(src, result);
    }

    public static boolean matchesLongArrayFallback(String src, long[] result) {
        return LongHelper.tryParse(src, result);
    }
}
