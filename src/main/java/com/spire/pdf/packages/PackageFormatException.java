package com.spire.pdf.packages;

/**
 * Thrown when a package template's XML is not in the form its parser expects (unchecked, as its
 * callers throw it).
 */
public class PackageFormatException extends RuntimeException {
    /**
     * The message says which part of the XML was not in the expected form.
     */
    public PackageFormatException(String message) {
        super(message);
    }
}
