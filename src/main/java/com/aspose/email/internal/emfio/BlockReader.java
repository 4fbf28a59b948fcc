package com.aspose.email.internal.emfio;

import com.aspose.email.internal.io.MapiStreamReader;

/**
 * Reads a block of raw bytes of a known length.
 */
public final class BlockReader {

    private BlockReader() {
    }

    public static byte[] readBlock(int length, MapiStreamReader reader) {
        // A negative length is treated as 0, so a bad length reads nothing.
        return reader.readBytes(Math.max(length, 0));
    }
}
