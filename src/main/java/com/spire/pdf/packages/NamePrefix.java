package com.spire.pdf.packages;

/**
 * The arc of the ISIS-MTT naming authorities (1.3.36.8.3.11): ObjectSpecifier, a naming authority
 * (identifier, URL, text), takes its default key below it.
 */
public final class NamePrefix {
    /**
     * Dotted object identifier text.
     */
    public static final String PREFIX = "1.3.36.8.3.11";

    /**
     * No instances; only the constant is used.
     */
    private NamePrefix() {
    }
}
