package com.spire.pdf.packages;

/** Checks of the state that the code relies on. */
public final class Preconditions2 {

    private Preconditions2() {
    }

    /** Throws an IllegalStateException when the condition does not hold. */
    public static void require(boolean condition) {
        // Thrown without a message, as a state failure rather than an argument failure.
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}
