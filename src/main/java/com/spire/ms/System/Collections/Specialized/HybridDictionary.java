package com.spire.ms.System.Collections.Specialized;

import com.spire.ms.System.Collections.CaseInsensitiveComparer;
import com.spire.ms.System.Collections.CaseInsensitiveHashCodeProvider;
import com.spire.ms.System.Collections.Hashtable;

/**
 * A dictionary of keys to values; .NET switches from a list to a hash table as it grows, a hash
 * table serves both sizes here.
 */
public class HybridDictionary extends Hashtable<Object, Object> {
    public HybridDictionary() {
    }

    public HybridDictionary(boolean caseInsensitive) {
        // Both arguments follow the one flag, so hashing and comparing always agree on case.
        super(caseInsensitive ? CaseInsensitiveHashCodeProvider.getDefaultInvariant() : null,
                caseInsensitive ? CaseInsensitiveComparer.getDefaultInvariant() : null);
    }

    public HybridDictionary(int initialSize) {
        super(initialSize);
    }
}
