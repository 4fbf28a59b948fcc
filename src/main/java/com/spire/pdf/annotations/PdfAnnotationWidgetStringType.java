package com.spire.pdf.annotations;

/**
 * How a PDF string is written: as literal bytes or in hexadecimal.
 */
public enum PdfAnnotationWidgetStringType {
    /**
     * In PDF syntax a literal string sits in parentheses, a hexadecimal one in angle brackets.
     */
    RAW,
    HEX
}
