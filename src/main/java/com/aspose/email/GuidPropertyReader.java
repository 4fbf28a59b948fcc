/*
 * Reads a GUID property from the stream named after the entry's tag, turning the stream bytes into
 * a Guid and reporting type 72. Without a stream, the value is a copy of the empty Guid.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.system.io.MemoryStream;

class GuidPropertyReader extends MessageObjectPropertyReader {
    @Override
    protected MessageObjectProperty readProperty(PropertyDictionary properties, EncodingContext injectedContext,
            byte[] data) {
        super.readProperty(properties, injectedContext, data);
        Guid guid = Guid.EMPTY.copy();
        long tag = getTag(data);
        MemoryStream stream = properties.getStream(MessageTexts.getStreamName(tag));
        if (stream != null) {
            byte[] guid1 = new byte[(int) stream.getLength()];
            stream.read(guid1, 0, (int) stream.getLength());
            guid = new Guid(guid1);
            // Rewinds the stream for any later reader.
            stream.setPosition(0);
        }

        return new MessageObjectProperty((int) ((tag) >> (16)), 72, getKind(data), guid.copy());
    }
}
