package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 * Checks method arguments.
 */
final class ArgumentChecker {
    /**
     * Static checks only; the class is never instantiated.
     */
    private ArgumentChecker() {
    }

    /**
     * Throws ArgumentNullException when the argument is null.
     */
    static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new ArgumentNullException(name);
        }
    }

    /**
     * Throws ArgumentNullException when the argument is null.
     */
    static void a(Object value, String name) {
        // Same check as checkNotNull, with the same exception and argument name.
        checkNotNull(value, name);
    }
}
