package com.aspose.email.internal.binary;

import com.aspose.email.internal.io.MapiStreamWriter;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.io.Stream;

/// <summary>
/// Writes little-endian values to a stream: MapiStreamWriter under the name its users call.
/// </summary>
public class BinaryDataWriter extends MapiStreamWriter {
    public BinaryDataWriter(Stream stream) {
        super(stream);
    }

    /**
     * The encoding is handed to MapiStreamWriter as given. The one-argument form leaves that
     * choice to it.
     */
    public BinaryDataWriter(Stream stream, EncodingProvider encoding) {
        super(stream, encoding);
    }
}
