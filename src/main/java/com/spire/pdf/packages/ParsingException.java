package com.spire.pdf.packages;

import java.io.IOException;

/** Raised when an encoded structure does not hold what its schema asks for. */
public class ParsingException extends IOException {
    /**
     * This is a checked IOException, so code that handles I/O failures catches it as well.
     */
    public ParsingException(String message) {
        super(message);
    }

    public ParsingException(String message, Throwable cause) {
        super(message, cause);
    }
}
