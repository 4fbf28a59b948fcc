package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEqualityComparer;

import java.util.Locale;

/**
 * Comparers for string keys. Names looked up in tables such as the named colors compare without
 * regard to case (ordinal, invariant upper-casing), as CSS keywords do.
 */
public final class KeyComparers {
    private static final IGenericEqualityComparer<String> IGNORE_CASE = new IGenericEqualityComparer<String>() {
        public boolean equals(String x, String y) {
            // Null equals only null, and null hashes to 0.
            if (x == null || y == null) {
                return x == y;
            }
            return x.equalsIgnoreCase(y);
        }

        public int hashCode(String obj) {
            // Upper-casing with the root locale keeps the hash the same whatever the default
            // locale, so keys that are equal ignoring case always hash alike.
            return obj == null ? 0 : obj.toUpperCase(Locale.ROOT).hashCode();
        }
    };

    private KeyComparers() {
    }

    /** The case-insensitive comparer of string keys. */
    public static IGenericEqualityComparer<String> comparer() {
        return IGNORE_CASE;
    }
}
