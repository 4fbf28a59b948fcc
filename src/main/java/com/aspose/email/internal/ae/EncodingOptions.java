package com.aspose.email.internal.ae;

/**
 * How an encoding created for a code page treats what it cannot convert: replace it with a
 * string, or fail.
 */
public class EncodingOptions {
    private final String replacement;
    private final boolean throwOnInvalid;

    public EncodingOptions(String replacement, boolean throwOnInvalid) {
        // A null replacement becomes "?", so getReplacement never returns null.
        this.replacement = replacement == null ? "?" : replacement;
        this.throwOnInvalid = throwOnInvalid;
    }

    public String getReplacement() {
        return replacement;
    }

    public boolean isThrowOnInvalid() {
        return throwOnInvalid;
    }

    /**
     * The JDK action for malformed or unmappable input under these options.
     */
    public java.nio.charset.CodingErrorAction getErrorAction() {
        // REPORT makes a JDK encoder or decoder fail on bad input; REPLACE substitutes instead.
        return throwOnInvalid ? java.nio.charset.CodingErrorAction.REPORT : java.nio.charset.CodingErrorAction.REPLACE;
    }
}
