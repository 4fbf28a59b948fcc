package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;

/**
 * The encodings used where a text gives none.
 */
final class EncodingDefaults {
    /**
     * Raw header text: one byte a character (ISO-8859-1), so that any byte sequence reads and writes back unchanged.
     */
    static final EncodingProvider defaultCharset = EncodingProvider.getByCodePage(28591);

    /**
     * No instances are made; only the static members are used.
     */
    private EncodingDefaults() {
    }

    /**
     * The default encoding of the platform.
     */
    static EncodingProvider getDefaultEncoding() {
        // Follows the platform, so it can differ between machines. defaultCharset is fixed.
        return CodePageUtils.getDefaultEncoding();
    }
}
