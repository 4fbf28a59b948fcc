package com.spire.pdf.packages;

/**
 * Thrown when a barcode cannot be encoded or drawn: text the symbology cannot
 * encode, a character missing from the symbol table, or an invalid setting.
 */
public class BarcodeException extends RuntimeException {
    /**
     * Unchecked, so methods that throw it need not declare it.
     */
    public BarcodeException(String message) {
        super(message);
    }
}
