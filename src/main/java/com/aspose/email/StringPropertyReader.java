/*
 * Reads an 8-bit string property from the stream named after the tag, decoding it with the
 * injected encoding, or the default code page encoding when none is set. Unlike readValue, the
 * whole stream goes through getString with no trimming of trailing NUL characters. No stream gives
 * a null value, and the type is reported as 30.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.io.MemoryStream;

class StringPropertyReader extends MessageObjectPropertyReader {
    @Override
    protected MessageObjectProperty readProperty(PropertyDictionary properties, EncodingContext injectedContext,
            byte[] data) {
        super.readProperty(properties, injectedContext, data);
        long tag = getTag(data);
        String streamName = MessageTexts.getStreamName(tag);
        String value = null;
        MemoryStream valueStream = properties.getStream(streamName);
        if (valueStream != null) {
            byte[] valueData = new byte[(int) valueStream.getLength()];
            valueStream.read(valueData, 0, (int) valueStream.getLength());
            EncodingProvider encoding = injectedContext.getEncoding();
            if (encoding == null)
                encoding = CodePageUtils.getDefaultEncoding();
            value = encoding.getString(valueData);
            // Rewinds for any later reader.
            valueStream.setPosition(0);
        }
        return new MessageObjectProperty((int) ((tag) >> (16)), 30, getKind(data), value);
    }
}
