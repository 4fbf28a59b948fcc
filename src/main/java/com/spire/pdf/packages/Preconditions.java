package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Argument checks, and the big integers that key parameter checks compare with.
 */
public final class Preconditions {
    /**
     * Shared constants, so that parameter checks compare against the same BigInteger values.
     */
    public static final BigInteger ZERO = BigInteger.ZERO;
    public static final BigInteger ONE = BigInteger.ONE;

    private Preconditions() {
    }

    /**
     * @throws NullPointerException naming the argument, when it is null
     */
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            // The message is just the argument's name.
            throw new NullPointerException(name);
        }
    }

    /**
     * @throws IllegalArgumentException when the condition does not hold
     */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * @throws IllegalArgumentException with the message, when the condition does not hold
     */
    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * @throws NullPointerException when the value is null
     */
    public static void checkNotNull(Object value) {
        // Unlike the named form, this throws with no message.
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
