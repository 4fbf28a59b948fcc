package com.aspose.email;

/**
 * Media types the library gives content of its own.
 */
final class MediaTypeConstants {
    /**
     * Arbitrary binary data.
     */
    static final String BYTES_CONTENT = "application/octet-stream";

    /**
     * Holds only constants; no instance is ever made.
     */
    private MediaTypeConstants() {
    }
}
