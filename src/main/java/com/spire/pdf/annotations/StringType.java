package com.spire.pdf.annotations;

/**
 * How a PDF string object encodes its text: chosen from the text, single-byte, UTF-16BE with its byte order mark,
 * or Unicode left for the text to decide without a forced mark.
 */
public enum StringType {
    AUTO,
    PLAIN,
    /**
     * In UTF-16BE the byte order mark is the two bytes FE FF.
     */
    UNICODE,
    UnicodeUnmarked
}
