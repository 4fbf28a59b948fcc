/*
 * A UTF-8 encoding whose preamble is the three-byte byte order mark only when the constructor flag
 * asks for it.
 */
package com.aspose.email.internal.text;

/**
 * UTF-8, with or without the byte order mark as preamble.
 */
public class BasicEncodingProvider extends EncodingProvider {
    private static final byte[] BOM = {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF};

    private final boolean emitIdentifier;

    public BasicEncodingProvider(boolean encoderShouldEmitUTF8Identifier) {
        super(65001);
        this.emitIdentifier = encoderShouldEmitUTF8Identifier;
    }

    @Override
    public byte[] getPreamble() {
        // Returns a copy on each call, so callers cannot change the shared array.
        return emitIdentifier ? BOM.clone() : new byte[0];
    }
}
