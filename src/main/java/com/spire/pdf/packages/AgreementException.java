package com.spire.pdf.packages;

/**
 * Key agreement or key unwrapping failed; checked, as its callers declare it. A recipient's
 * operator may throw it where its Signer interface declares SigningException.
 */
public class AgreementException extends SigningException {
    public AgreementException(String message, Throwable cause) {
        // Message and cause are both passed on, so the underlying failure stays reachable.
        super(message, cause);
    }
}
