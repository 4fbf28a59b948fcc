package com.spire.pdf.packages;

/** The strength of a security level, weakest first. */
public enum SecurityStrength {
    /**
     * Declared weakest first, so ordinal order and compareTo follow strength.
     */
    X_WEAK, WEAK, MEDIUM, STRONG, X_STRONG
}
