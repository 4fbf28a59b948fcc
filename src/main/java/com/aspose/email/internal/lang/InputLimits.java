package com.aspose.email.internal.lang;

import com.aspose.email.system.exceptions.ArgumentException;

/**
 * Refuses inputs past the size the converters accept.
 */
public final class InputLimits {
    private InputLimits() {
    }

    /**
     * Always throws; it never returns normally.
     */
    public static void throwTooLarge() {
        throw new ArgumentException("The input is too large to be processed.");
    }
}
