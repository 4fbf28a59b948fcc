package com.spire.pdf.packages;

/**
 * Reads the root element of an Office Open XML part into the object it describes; null where the
 * reader does not stand on the part's root element.
 */
public interface XmlPartParser {
    /**
     * Callers must handle a null result; null means the reader was not on the root element.
     */
    Object parseDocument(TokenReader3 documentReader);
}
