package com.spire.pdf.packages;

/**
 * Decrypting a document or its key failed; checked, as its callers declare it. A recipient
 * that cannot open enveloped content throws it as a part's stream error.
 */
public class DecryptionException extends PdfStreamException {
    /**
     * Keeps the cause, so the underlying failure stays in the stack trace.
     */
    public DecryptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
