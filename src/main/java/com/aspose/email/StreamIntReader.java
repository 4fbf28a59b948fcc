/*
 * Reads a little-endian 32-bit integer at a given offset of a MemoryStream and leaves the stream's
 * position moved.
 */
package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.io.MemoryStream;

class StreamIntReader {
    public static int readInt32At(MemoryStream stream, long offset) {
        if (stream == null) throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        // All four bytes must fit: offset 7 in a 10-byte stream fails because 11 > 10.
        if (offset + 4l > stream.getLength()) throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        stream.setPosition(offset);
        // Java evaluates operands left to right, so the bytes are read in stream order; 01 02 00
        // 00 gives 513.
        return stream.readByte() | stream.readByte() << 8 | stream.readByte() << 16 | stream.readByte() << 24;
    }
}
