/*
 * Reads a multi-valued string property whose strings each live in a separate stream. The main
 * stream under the tag's name only sets the count. Each string is decoded with readValue using the
 * element type, so 8-bit strings follow the injected encoding and trailing NUL characters are
 * removed.
 */
package com.aspose.email;

import com.aspose.email.internal.diagnostics.DebugLog;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

class StringArrayPropertyReader extends MessageObjectPropertyReader {
    @Override
    protected MessageObjectProperty readProperty(PropertyDictionary properties, EncodingContext injectedContext,
            byte[] data) {
        super.readProperty(properties, injectedContext, data);
        long tag = getTag(data);
        int propertyType = PropertyTypeHelper.getPropertyType(tag);
        MemoryStream masterStream = properties.getStream(MessageTexts.getStreamName(tag));
        long count = 0;
        if (masterStream != null) {
            // With no main stream, the count stays 0 and an empty list is returned.
            count = masterStream.getLength() / PropertyTypeHelper.getValueSize(propertyType);
        } else {
            DebugLog.write(StringDecoder.decode(new byte[] {}));
        }

        List<String> propertyValue = new List<String>();
        for (int i = 0; i < count; i++) {
            MemoryStream slaveStream = properties.getStream(MessageTexts.getStreamName(tag, i));
            // Missing element streams are skipped, so the list may be shorter than the count.
            if (slaveStream != null) {
                byte[] valueData = new byte[(int) slaveStream.getLength()];
                slaveStream.read(valueData, 0, (int) slaveStream.getLength());
                String value = (String) readValue(valueData, 0, PropertyTypeHelper.getPropertyId(propertyType),
                        injectedContext);
                propertyValue.addItem(value);
                slaveStream.setPosition(0);
            }
        }
        return new MessageObjectProperty((int) ((tag) >> (16)), propertyType, getKind(data), propertyValue);
    }
}
