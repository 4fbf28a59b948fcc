package com.spire.pdf.packages;

/**
 * Key agreement or key unwrapping failed; checked, as its callers declare it.
 */
public class AgreementException extends Exception {
    public AgreementException(String message, Throwable cause) {
        super(message, cause);
    }
}
