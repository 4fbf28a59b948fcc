package com.spire.pdf;

/**
 * The options a document is converted to other formats with. The document keeps one and hands it to
 * its converter; no option is read yet.
 *
 * Its callers also use it as a hidden-string holder: {@link #decodeText} and {@link #decodeString}
 * are stand-ins that return the empty string.
 */
public class PdfConvertOptions {
    public PdfConvertOptions() {
    }

    public static String decodeText(String key) {
        return "";
    }

    public static String decodeString(String key) {
        return "";
    }
}
