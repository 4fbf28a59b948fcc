package com.spire.pdf.packages;

/**
 * The formats form data is imported from and exported to: plain XML, FDF (ISO 32000-1, 12.7.7)
 * and XFDF.
 */
public enum FormDataFormat {
    /**
     * XML here is plain XML, set apart from XFDF.
     */
    XML,
    FDF,
    XFDF
}
