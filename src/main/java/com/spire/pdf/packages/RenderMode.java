package com.spire.pdf.packages;

/**
 * The format a document is written in (RenderOptions.getMode): the default one, or PDF/A, for which
 * the writer adds the binary marker line after the header.
 */
public enum RenderMode {
    DEFAULT,
    /**
     * Only this mode makes the writer add the binary marker line.
     */
    PDF_A
}
