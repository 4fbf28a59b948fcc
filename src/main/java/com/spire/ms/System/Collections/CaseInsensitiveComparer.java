/*
 * Compares two strings by their root-locale lower-case forms, so "Apple" and "apple" compare
 * equal. Any other pair is ordered with null first, and otherwise by the first value's Comparable
 * compareTo.
 */
package com.spire.ms.System.Collections;

import java.util.Comparator;
import java.util.Locale;

/**
 * Orders strings ignoring case, in the invariant culture; other values by their natural order.
 */
public class CaseInsensitiveComparer implements Comparator {
    private static final CaseInsensitiveComparer DEFAULT_INVARIANT = new CaseInsensitiveComparer();

    /**
     * Both getters return the same shared instance, which holds no state.
     */
    public static CaseInsensitiveComparer getDefaultInvariant() {
        return DEFAULT_INVARIANT;
    }

    public static CaseInsensitiveComparer getDefault() {
        return DEFAULT_INVARIANT;
    }

    @Override
    public int compare(Object a, Object b) {
        if (a instanceof String && b instanceof String) {
            return ((String) a).toLowerCase(Locale.ROOT).compareTo(((String) b).toLowerCase(Locale.ROOT));
        }
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return ((Comparable) a).compareTo(b);
    }
}
