package com.aspose.email.internal.io;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.io.Stream;

/// <summary>
/// Writes little-endian values to a stream: MapiStreamWriter under the name its users call.
/// </summary>
public class BinaryWriter extends MapiStreamWriter {
    /**
     * Uses the base defaults: UTF-8, and the stream is closed on dispose.
     */
    public BinaryWriter(Stream stream) {
        super(stream);
    }

    public BinaryWriter(Stream stream, EncodingProvider encoding) {
        super(stream, encoding);
    }

    public BinaryWriter(Stream stream, EncodingProvider encoding, boolean leaveOpen) {
        super(stream, encoding, leaveOpen);
    }
}
