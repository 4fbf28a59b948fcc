package com.spire.pdf.packages;

/**
 * The format a submit-form action sends the form's data in: FDF, XFDF, HTML form encoding or PDF.
 */
public enum SubmitDataFormat {
    /**
     * FDF is the format used when no format flag is set.
     */
    FDF,
    XFDF,
    HTML,
    PDF
}
