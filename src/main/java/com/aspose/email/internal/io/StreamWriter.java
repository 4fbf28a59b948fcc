package com.aspose.email.internal.io;

import com.aspose.email.system.io.Stream;

/// <summary>
/// Writes little-endian values to a stream: BinaryStreamWriter with the short and long names its users call.
/// </summary>
public class StreamWriter extends MapiStreamWriter {
    public StreamWriter(Stream stream) {
        super(stream);
    }

    /**
     * writeShort and writeLong only forward to writeInt16 and writeInt64.
     */
    public void writeShort(short value) {
        writeInt16(value);
    }

    public void writeLong(long value) {
        writeInt64(value);
    }
}
