package com.spire.pdf.packages;

/**
 * A date or calendar value outside what the calendar can represent.
 */
public class CalendarException extends IllegalArgumentException {
    /**
     * Unchecked, being an IllegalArgumentException.
     */
    private static final long serialVersionUID = 1L;

    public CalendarException(String message) {
        super(message);
    }
}
