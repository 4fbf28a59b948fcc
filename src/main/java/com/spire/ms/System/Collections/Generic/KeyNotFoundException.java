package com.spire.ms.System.Collections.Generic;

/**
 * Thrown when a key is not in a dictionary.
 */
public class KeyNotFoundException extends RuntimeException {
    /**
     * The default message, thrown by SortedDictionary.get_Item when the key is absent.
     */
    public KeyNotFoundException() {
        super("The given key was not present in the dictionary.");
    }

    public KeyNotFoundException(String message) {
        super(message);
    }

    public KeyNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
