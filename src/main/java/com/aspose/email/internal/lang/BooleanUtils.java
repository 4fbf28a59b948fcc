package com.aspose.email.internal.lang;

import com.aspose.email.internal.numerics.BooleanParser;

/**
 * Boolean parsing that reports failure instead of throwing.
 */
public final class BooleanUtils {
    private BooleanUtils() {
    }

    /**
     * On success stores the value in result[0]; on failure stores false, as .NET's TryParse.
     */
    public static boolean tryParse(String value, boolean[] result) {
        // result needs at least one element; any RuntimeException the parser throws counts as
        // failure.
        try {
            result[0] = BooleanParser.parse(value);
            return true;
        } catch (RuntimeException e) {
            result[0] = false;
            return false;
        }
    }
}
