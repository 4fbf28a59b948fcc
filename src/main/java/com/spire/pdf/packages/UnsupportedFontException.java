package com.spire.pdf.packages;

/**
 * Thrown when a font is of a type the engine cannot use.
 */
public class UnsupportedFontException extends FontException {

    /**
     * Fixed so that serialized instances stay compatible while the class is unchanged.
     */
    private static final long serialVersionUID = 1L;

    public UnsupportedFontException(String message) {
        super(message);
    }
}
