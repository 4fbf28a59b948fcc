package com.spire.ms.System.Collections;

/**
 * Walks the entries of a dictionary.
 */
public interface IDictionaryEnumerator extends IEnumerator {
    Object getKey();

    Object getValue();

    /**
     * The current key and value together as one entry.
     */
    DictionaryEntry getEntry();
}
