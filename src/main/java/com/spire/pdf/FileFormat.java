package com.spire.pdf;

/**
 * A file format a document is loaded from or saved to, besides PDF.
 */
public enum FileFormat {
    DOCX,
    SVG
}
