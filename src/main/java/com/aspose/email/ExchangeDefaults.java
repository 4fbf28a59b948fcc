package com.aspose.email;

/**
 * Header values the WebDAV requests send when the caller gives none (hidden strings: their
 * holder's stand-in gives the empty string).
 */
final class ExchangeDefaults {
    private ExchangeDefaults() {
    }

    /**
     * Built once when the class loads, and every request that gets no caller value shares this one
     * string.
     */
    static final String defaultValue = zbit.a(new byte[]{});
}
