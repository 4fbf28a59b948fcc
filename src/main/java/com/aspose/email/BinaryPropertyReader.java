/*
 * Reads a single binary property by copying the whole stream named after the entry's tag. With no
 * such stream the value is null, and the type is reported as 258.
 */
package com.aspose.email;

import com.aspose.email.system.io.MemoryStream;

class BinaryPropertyReader extends MessageObjectPropertyReader {
    @Override
    protected MessageObjectProperty readProperty(PropertyDictionary properties, EncodingContext injectedContext,
            byte[] data) {
        super.readProperty(properties, injectedContext, data);
        long tag = getTag(data);
        String streamName = MessageTexts.getStreamName(tag);
        byte[] value = null;
        MemoryStream stream = properties.getStream(streamName);
        if (stream != null) {
            value = new byte[(int) stream.getLength()];
            stream.read(value, 0, (int) stream.getLength());
            // Rewinds so later readers of the same stream start at byte 0.
            stream.setPosition(0);
        }

        return new MessageObjectProperty((int) ((tag) >> (16)), 258, getKind(data), value);
    }
}
