package com.spire.pdf.packages;

/**
 * Thrown when no provider is registered under the requested name.
 */
public class ProviderNotFoundException extends RuntimeException {
    public ProviderNotFoundException(String message) {
        // Unchecked, so callers need not declare it.
        super(message);
    }
}
