package com.aspose.email.internal.io;

import com.aspose.email.system.exceptions.IOException;
import com.aspose.email.system.io.Stream;

import java.io.OutputStream;

/**
 * Copies between library streams and JDK output streams.
 */
public final class StreamHelper {
    private StreamHelper() {
    }

    /**
     * Copies the source from the given position to its end into the output; the source is
     * left positioned at its end.
     */
    public static void copyTo(Stream source, OutputStream output, long fromPosition) {
        // The source must allow setting its position. Copying stops at the first read that gives 0
        // or less.
        source.setPosition(fromPosition);
        byte[] buffer = new byte[8192];
        int read;
        try {
            while ((read = source.read(buffer, 0, buffer.length)) > 0) {
                output.write(buffer, 0, read);
            }
            // The output is flushed but left open for the caller; JDK failures come as the
            // library's IOException.
            output.flush();
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
