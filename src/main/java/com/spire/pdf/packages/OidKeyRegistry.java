package com.spire.pdf.packages;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The object keys registered under an object identifier (PdfStringUtil.writeEntry/deleteEntry).
 * PdfStringUtil names it AlgorithmRegistry, the name the cipher-name registry holds.
 */
public final class OidKeyRegistry {
    /** The registry the library's entries go to. */
    public static final OidKeyRegistry defaultRegistry = new OidKeyRegistry();

    /**
     * Insertion order is kept both for identifiers and for the keys under each one.
     */
    private final Map<String, Set<String>> entries = new LinkedHashMap<String, Set<String>>();

    /** Registers the key under the identifier. */
    public synchronized void addEntry(AlgorithmId id, String key) {
        Set<String> keys = entries.get(id.getIdentifier());
        if (keys == null) {
            keys = new LinkedHashSet<String>();
            entries.put(id.getIdentifier(), keys);
        }
        // A duplicate key under the same identifier is kept only once.
        keys.add(key);
    }

    /** Removes the key from the identifier's entries; the identifier goes when it has none left. */
    public synchronized void removeEntry(AlgorithmId id, String key) {
        Set<String> keys = entries.get(id.getIdentifier());
        if (keys != null) {
            keys.remove(key);
            if (keys.isEmpty()) {
                // Dropping the identifier with its last key means no identifier is ever left with
                // an empty set.
                entries.remove(id.getIdentifier());
            }
        }
    }
}
