/*
 * Hashes a string by its root-locale lower-case form, so "ABC" and "abc" get the same hash, in
 * line with the case-insensitive comparer; other objects use their own hashCode.
 */
package com.spire.ms.System.Collections;

import java.util.Locale;

/**
 * Hashes strings ignoring case, in the invariant culture; other values by their own hash.
 */
public class CaseInsensitiveHashCodeProvider implements IHashCodeProvider {
    private static final CaseInsensitiveHashCodeProvider DEFAULT_INVARIANT = new CaseInsensitiveHashCodeProvider();

    public static CaseInsensitiveHashCodeProvider getDefaultInvariant() {
        return DEFAULT_INVARIANT;
    }

    public static CaseInsensitiveHashCodeProvider getDefault() {
        return DEFAULT_INVARIANT;
    }

    @Override
    public int hashCode(Object obj) {
        // Null has no hash here and is rejected.
        if (obj == null) {
            throw new NullPointerException("obj");
        }
        return obj instanceof String ? ((String) obj).toLowerCase(Locale.ROOT).hashCode() : obj.hashCode();
    }
}
