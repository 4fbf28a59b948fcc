package com.aspose.email;

import com.aspose.email.system.exceptions.InvalidOperationException;

/**
 * Checks of the internal state that the code relies on.
 */
final class Assertions {
    private Assertions() {
    }

    /**
     * Fails when a condition that must hold does not.
     */
    static void verify(boolean condition) {
        if (!condition) {
            // Fixed text with no detail; isTrue takes a message where the failing condition should
            // be named.
            throw new InvalidOperationException("An internal check failed.");
        }
    }

    /**
     * Fails with a message when a condition that must hold does not.
     */
    static void isTrue(boolean condition, String message) {
        if (!condition) {
            throw new InvalidOperationException(message);
        }
    }
}
