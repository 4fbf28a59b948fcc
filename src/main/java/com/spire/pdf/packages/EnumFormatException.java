package com.spire.pdf.packages;

/**
 * A value or name that does not belong to the enumeration it is read as.
 */
public class EnumFormatException extends IllegalArgumentException {
    private static final long serialVersionUID = 1L;

    public EnumFormatException() {
        super();
    }

    /**
     * The message is kept as given; the no-argument form carries none.
     */
    public EnumFormatException(String message) {
        super(message);
    }
}
