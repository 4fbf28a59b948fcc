package com.aspose.email.internal.numerics;

/// <summary>
/// Invariant-culture text of integers.
/// </summary>
public final class NumberStrings {
    private NumberStrings() {
    }

    public static String format(long value) {
        // Long.toString uses no locale: ASCII digits, a leading '-' for negatives, no grouping.
        return Long.toString(value);
    }
}
