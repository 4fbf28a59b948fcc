package com.aspose.email.internal.text;

/**
 * Decides what an encoder writes for characters it cannot encode: each encoding run gets a
 * buffer from {@link #createFallbackBuffer}.
 */
public abstract class EncoderFallback {
    public abstract EncoderFallbackBuffer createFallbackBuffer();

    /**
     * The longest replacement the buffers give for one character.
     */
    public int getMaxCharCount() {
        // One character per replacement by default; subclasses giving longer replacements must
        // override this.
        return 1;
    }
}
