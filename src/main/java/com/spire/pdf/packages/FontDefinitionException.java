package com.spire.pdf.packages;

/**
 * Thrown when a font is to be loaded without a definition of its files.
 */
public class FontDefinitionException extends FontException {

    /**
     * Kept fixed so serialized instances still read as this class changes.
     */
    private static final long serialVersionUID = 1L;

    public FontDefinitionException(String message) {
        super(message);
    }
}
