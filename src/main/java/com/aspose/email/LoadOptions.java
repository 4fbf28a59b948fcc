/*
 * Abstract base for message loading settings. The preferred text encoding is stored as an
 * EncodingProvider, and the public Charset accessors convert it on every get and set. The message
 * format and the checksummed settings have only getters here.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;

import java.nio.charset.Charset;

public abstract class LoadOptions {
    public final Charset getPrefferedTextEncoding() {
        return EncodingProvider.toJava(getEncodingValue());
    }

    EncodingProvider getEncodingValue() {
        return encodingValue;
    }

    public final void setPrefferedTextEncoding(Charset value) {
        setEncodingValue(EncodingProvider.fromJava(value));
    }

    void setEncodingValue(EncodingProvider value) {
        encodingValue = value;
    }

    /**
     * Starts false and sits beside encodingValue, but the encoding accessors above neither read
     * nor write it.
     */
    boolean encodingOverride = false;
    EncodingProvider encodingValue;

    public final MessageFormat getMessageFormat() {
        return messageFormat;
    }

    MessageFormat messageFormat;

    public final boolean getPreserveEmbeddedMessageFormat() {
        return preserveEmbeddedMessageFormat;
    }

    public final void setPreserveEmbeddedMessageFormat(boolean value) {
        preserveEmbeddedMessageFormat = value;
    }

    private boolean preserveEmbeddedMessageFormat;

    final ChecksummedRecord getSettings() {
        return settings;
    }

    private ChecksummedRecord settings;
}
