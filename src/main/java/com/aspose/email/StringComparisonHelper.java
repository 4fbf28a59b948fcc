package com.aspose.email;

/**
 * The string comparison used where a caller names none.
 */
final class StringComparisonHelper
{
    private StringComparisonHelper()
    {
    }

    // StringComparison.OrdinalIgnoreCase, as StringHelper's comparisons number it
    private static final short DEFAULT_COMPARISON = 5;

    /**
     * The default comparison: ordinal, ignoring case.
     */
    static short getDefaultComparison()
    {
        // The value 5 must stay in step with how StringHelper numbers its comparisons.
        return DEFAULT_COMPARISON;
    }
}
