package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;

/**
 * The encodings that MIME reading and writing fall back on.
 */
final class CharsetDefaults {
    /**
     * The encoding of header and body text that names no charset: UTF-8, which reads plain ASCII too.
     */
    static final EncodingProvider defaultCharset = EncodingProvider.getUtf8();

    /**
     * The encoding used where a message names a charset that is not known here.
     */
    static final EncodingProvider fallbackEncoding = EncodingProvider.getDefault();

    /**
     * Holds constants only; the private constructor keeps it from being instantiated.
     */
    private CharsetDefaults() {
    }
}
