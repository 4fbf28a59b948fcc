package com.spire.pdf.packages;

/**
 * Thrown when data cannot be encrypted, decrypted or signed as asked (unchecked, as its callers
 * throw it).
 */
public class PdfSecurityException extends RuntimeException {
    public PdfSecurityException(String message) {
        super(message);
    }

    public PdfSecurityException(String message, Throwable cause) {
        super(message, cause);
    }
}
