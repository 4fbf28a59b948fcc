package com.aspose.email.internal.io;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.io.Stream;

/// <summary>
/// Writes little-endian values to a stream: MapiStreamWriter under the name its users call, which
/// can also read a byte back from the stream.
/// </summary>
public class BinaryStreamWriter extends MapiStreamWriter {
    public BinaryStreamWriter(Stream stream) {
        super(stream);
    }

    public BinaryStreamWriter(Stream stream, EncodingProvider encoding) {
        super(stream, encoding);
    }

    public BinaryStreamWriter(Stream stream, EncodingProvider encoding, boolean leaveOpen) {
        super(stream, encoding, leaveOpen);
    }

    public byte readByte() {
        // getBaseStream flushes first, so pending writes reach the stream before the byte is read.
        return (byte) getBaseStream().readByte();
    }
}
