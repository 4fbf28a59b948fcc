package com.spire.pdf.packages;

/** What went wrong while parsing a PDF object; picks the message the parser reports. */
public enum ParseError {
    /**
     * A new constant needs the parser to pick a message for it.
     */
    EXPECTED_TOKEN, INVALID_NUMBER, INVALID_INTEGER, INVALID_LITERAL, INVALID_KEY
}
