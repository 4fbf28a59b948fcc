package com.aspose.email.internal.text;

/**
 * The encoding used when the one asked for cannot be had: UTF-8, which decodes any input
 * (malformed bytes become U+FFFD) and encodes any text.
 */
public class FallbackEncoding extends EncodingProvider {
    public FallbackEncoding() {
        // Code page 65001 is UTF-8, the encoding the class describes.
        super(65001);
    }
}
