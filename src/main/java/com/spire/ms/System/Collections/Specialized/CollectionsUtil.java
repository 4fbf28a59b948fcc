/*
 * Builds Hashtables whose hashing and key equality both come from the invariant case-insensitive
 * provider and comparer, so keys that differ only in letter case count as one key.
 */
package com.spire.ms.System.Collections.Specialized;

import com.spire.ms.System.Collections.CaseInsensitiveComparer;
import com.spire.ms.System.Collections.CaseInsensitiveHashCodeProvider;
import com.spire.ms.System.Collections.Hashtable;

/**
 * Makes collections that ignore the case of string keys.
 */
public final class CollectionsUtil {
    private CollectionsUtil() {
    }

    public static Hashtable createCaseInsensitiveHashtable() {
        return new Hashtable(CaseInsensitiveHashCodeProvider.getDefaultInvariant(), CaseInsensitiveComparer.getDefaultInvariant());
    }

    public static Hashtable createCaseInsensitiveHashtable(int capacity) {
        // Capacity follows Hashtable's rules: a negative value throws, and anything below 4
        // becomes 4.
        return new Hashtable(capacity, CaseInsensitiveHashCodeProvider.getDefaultInvariant(), CaseInsensitiveComparer.getDefaultInvariant());
    }
}
