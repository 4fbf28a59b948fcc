package com.aspose.email.internal.io;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.io.Stream;

/// <summary>
/// Writes little-endian values to a stream: BinaryStreamWriter under the name its users call.
/// </summary>
public class MapiStreamWriter extends BinaryStreamWriter {
    public MapiStreamWriter(Stream stream) {
        super(stream);
    }

    public MapiStreamWriter(Stream stream, EncodingProvider encoding) {
        super(stream, encoding);
    }

    public MapiStreamWriter(Stream stream, EncodingProvider encoding, boolean leaveOpen) {
        super(stream, encoding, leaveOpen);
    }
}
