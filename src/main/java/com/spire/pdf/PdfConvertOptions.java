package com.spire.pdf;

/**
 * The options a document is converted to other formats with. The document keeps one and hands it to
 * its converter: the XPS converter reads whether it runs under the invariant culture and whether it
 * renders the pages in one pass.
 *
 * Its callers also use it as a hidden-string holder: {@link #decodeText} and {@link #decodeString}
 * are stand-ins that return the empty string.
 */
public class PdfConvertOptions {
    /**
     * A new instance has both flags off, so conversion uses the current culture and does not
     * render every page in one pass.
     */
    public PdfConvertOptions() {
    }

    private boolean cultureOverride;
    private boolean xpsMode;

    /** Whether a conversion runs under the invariant culture (the current one is restored after). */
    public boolean isCultureOverride() {
        return cultureOverride;
    }

    public void setCultureOverride(boolean value) {
        cultureOverride = value;
    }

    /** Whether the XPS converter renders all the pages in one pass, not grouped or in chunks. */
    public boolean isXpsMode() {
        return xpsMode;
    }

    public void setXpsMode(boolean value) {
        xpsMode = value;
    }

    public static String decodeText(String key) {
        return "";
    }

    public static String decodeString(String key) {
        return "";
    }
}
