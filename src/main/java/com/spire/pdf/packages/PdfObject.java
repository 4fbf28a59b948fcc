package com.spire.pdf.packages;

/**
 * An object that can be resolved to a numeric value.
 */
public interface PdfObject {
    /**
     * Resolves the object to a numeric value.
     *
     * @param args The resolver used for the calculation.
     * @returns The resolved value.
     */
    double resolve(LengthResolver args);
}
