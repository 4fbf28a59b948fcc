package com.aspose.email.internal.numerics;

import com.aspose.email.system.collections.generic.IGenericEqualityComparer;

import java.util.Comparator;

/**
 * String key comparers: ordinal (char by char) or ordinal ignoring case, for equality and for
 * ordering.
 */
public final class KeyComparer implements IGenericEqualityComparer<String>, Comparator<String> {
    /**
     * Two shared instances, one per mode; the constructor is private, so every factory below
     * returns one of them.
     */
    private static final KeyComparer ORDINAL = new KeyComparer(false);
    private static final KeyComparer ORDINAL_IGNORE_CASE = new KeyComparer(true);

    private final boolean ignoreCase;

    private KeyComparer(boolean ignoreCase) {
        this.ignoreCase = ignoreCase;
    }

    /**
     * Compares keys char by char.
     */
    public static KeyComparer ordinal() {
        return ORDINAL;
    }

    /**
     * Compares keys char by char, ignoring case.
     */
    public static KeyComparer ordinalIgnoreCase() {
        return ORDINAL_IGNORE_CASE;
    }

    /**
     * The default key comparer: ordinal ignoring case.
     */
    public static KeyComparer getInstance() {
        return ORDINAL_IGNORE_CASE;
    }

    @Override
    public boolean equals(String x, String y) {
        if (x == null || y == null) {
            // A null key equals only another null key.
            return x == y;
        }
        return ignoreCase ? x.equalsIgnoreCase(y) : x.equals(y);
    }

    @Override
    public int hashCode(String obj) {
        if (obj == null) {
            return 0;
        }
        // When ignoring case, the hash is taken of the ROOT upper-case form, so "abc" and "ABC"
        // hash alike.
        return ignoreCase ? obj.toUpperCase(java.util.Locale.ROOT).hashCode() : obj.hashCode();
    }

    @Override
    public int compare(String x, String y) {
        if (x == null || y == null) {
            // Nulls sort before every string, and two nulls compare as equal.
            return x == null ? (y == null ? 0 : -1) : 1;
        }
        return ignoreCase ? x.compareToIgnoreCase(y) : x.compareTo(y);
    }
}
