/*
 * Tests two strings for equality by their root-locale upper-case forms, and hashes that same
 * upper-case form, so strings equal here always hash alike.
 */
package com.aspose.email.internal.numerics;

import com.aspose.email.system.collections.generic.IGenericEqualityComparer;

/**
 * Equality of strings under the invariant culture, ignoring case (header names).
 */
public class InvariantCaselessEUComparer implements IGenericEqualityComparer<String> {
    @Override
    public boolean equals(String x, String y) {
        // Two nulls are equal; a null and a non-null string never are.
        if (x == null || y == null) {
            return x == y;
        }
        return x.toUpperCase(java.util.Locale.ROOT).equals(y.toUpperCase(java.util.Locale.ROOT));
    }

    @Override
    public int hashCode(String obj) {
        return obj == null ? 0 : obj.toUpperCase(java.util.Locale.ROOT).hashCode();
    }
}
