/*
 * Provides two shared, stateless string comparators that order null before any string; one
 * compares by UTF-16 code units and the other ignores case character by character.
 */
package com.aspose.email.internal.numerics;

import java.util.Comparator;

/// <summary>
/// String comparers (.NET StringComparer).
/// </summary>
public final class ComparerFactory {
    private static final Comparator<String> ORDINAL = new Comparator<String>() {
        public int compare(String a, String b) {
            // null equals null and sorts first, so compare(null, "a") is -1 and compare("a", null)
            // is 1.
            return a == null ? (b == null ? 0 : -1) : b == null ? 1 : a.compareTo(b);
        }
    };

    private static final Comparator<String> ORDINAL_IGNORE_CASE = new Comparator<String>() {
        public int compare(String a, String b) {
            return a == null ? (b == null ? 0 : -1) : b == null ? 1 : a.compareToIgnoreCase(b);
        }
    };

    private ComparerFactory() {
    }

    public static Comparator<String> ordinalComparer() {
        return ORDINAL;
    }

    public static Comparator<String> ordinalIgnoreCaseComparer() {
        return ORDINAL_IGNORE_CASE;
    }
}
