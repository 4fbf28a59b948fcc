package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Thrown when a part's stream cannot be opened or read as far as it should be.
 */
public class PdfStreamException extends IOException {
    /**
     * Checked, unlike this package's other exceptions: callers must catch or declare it.
     */
    public PdfStreamException(String message) {
        super(message);
    }

    public PdfStreamException(String message, Throwable cause) {
        super(message, cause);
    }
}
