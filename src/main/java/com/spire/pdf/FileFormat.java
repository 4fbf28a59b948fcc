package com.spire.pdf;

/**
 * A file format a document is loaded from or saved to.
 */
public enum FileFormat {
    PDF,
    XPS,
    DOC,
    DOCX,
    SVG,
    HTML,
    /**
     * save(filename, format) rejects POSTSCRIPT with an IllegalArgumentException.
     */
    POSTSCRIPT
}
