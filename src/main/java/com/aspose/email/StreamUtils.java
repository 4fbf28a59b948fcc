/*
 * Copies one stream into another through a reusable buffer. A helper also snapshots a whole stream
 * into a new MemoryStream that is left at its start.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

abstract class StreamUtils extends Stream {

    // Copies the whole stream into memory; the position of the input is restored afterwards.
    static MemoryStream toMemoryStream(Stream input) {
        // A null input gives null back instead of raising an error.
        if (input == null) {
            return null;
        }
        final long originalPosition = input.getPosition();
        // Seeking to origin 0 makes the copy cover the whole stream, wherever the caller left its
        // position.
        input.seek(0, 0);
        final MemoryStream inputStream = new MemoryStream();
        copy(input, inputStream);
        // Rewinds the snapshot so the caller reads it from its first byte.
        inputStream.seek(0, 0);
        input.seek(originalPosition, 0);
        return inputStream;
    }

    static void copy(Stream inputStream, Stream targetStream) {
        // The default buffer is 8 * 1024 = 8192 bytes.
        copy(inputStream, targetStream, 8 * 1024);
    }

    static void copy(Stream inputStream, Stream targetStream, int bufferLength) {
        ArgumentGuard.check(inputStream, StringDecoder.decode(new byte[]{}));
        ArgumentGuard.check(targetStream, StringDecoder.decode(new byte[]{}));
        // A memory stream is read with a buffer of its full length
        final MemoryStream memoryStream = ArrayHelper.safeCast(inputStream, MemoryStream.class);
        if (memoryStream != null) {
            // For an empty memory stream the buffer has zero length, so the first read returns 0
            // and nothing is written.
            bufferLength = (int)memoryStream.getLength();
        }
        final byte[] buffer = new byte[bufferLength];
        int readBytes;
        // The loop ends at the first read that returns zero or less, which marks the end of the
        // input.
        while ((readBytes = inputStream.read(buffer, 0, bufferLength)) > 0) {
            targetStream.write(buffer, 0, readBytes);
        }
    }
}
