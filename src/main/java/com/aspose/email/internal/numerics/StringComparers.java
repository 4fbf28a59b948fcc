package com.aspose.email.internal.numerics;

/**
 * The string comparers that keyed collections use.
 */
public final class StringComparers {
    private StringComparers() {
    }

    /**
     * Names given by users (template routines): case does not matter.
     */
    public static KeyComparer getKeyComparer() {
        // Shared case-insensitive instance: "Name" and "NAME" are the same key.
        return KeyComparer.ordinalIgnoreCase();
    }

    /**
     * Exact, ordinal comparison.
     */
    public static KeyComparer getDefault() {
        // Shared ordinal instance: keys that differ only in case stay distinct.
        return KeyComparer.ordinal();
    }
}
