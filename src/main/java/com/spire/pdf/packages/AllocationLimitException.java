package com.spire.pdf.packages;

/**
 * Thrown when data asks for more memory than allowed; unchecked. Its callers also use it as a
 * hidden-string holder: {@link #xorDecode} is a stand-in that returns the empty string.
 */
public class AllocationLimitException extends RuntimeException {
    /**
     * Unchecked, so callers up the stack need not declare it.
     */
    public AllocationLimitException() {
        super("The data asks for more memory than allowed.");
    }

    public AllocationLimitException(String message) {
        super(message);
    }

    public AllocationLimitException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * value is never read, so null is accepted.
     */
    public static String xorDecode(String value) {
        return "";
    }
}
