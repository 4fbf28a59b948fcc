/*
 * Writes a property holding a list of byte arrays. The base class first writes the 16-byte header
 * to destination, with a size of element count times 8. An index stream under the tag's stream
 * name then gets each element's length as 8 bytes. Each element's bytes go into a separate stream
 * named by the tag and its position.
 */
package com.aspose.email;

import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.ICollection;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class BinaryListPropertyWriter extends MapiPropertyWriter {
    @Override
    public void writeProperty(PropertyDictionary properties, Stream destination, MessageObjectProperty property, EncodingContext encodingContext ) {
        super.writeProperty(properties, destination, property, encodingContext);

        MemoryStream instanceData = new MemoryStream();
        properties.addStream(MessageTexts.getStreamName(property.getPropertyTag()), instanceData);

        int i = 0;

        for (byte[] value : (ICollection<byte[]>) property.toList()) {
            // Eight bytes per length match the size of 8 that getValueSize gives type 4354, so
            // elements of 3 and 5 bytes give a 16-byte index holding 3 and then 5.
            instanceData.write(BitConverter.getBytesInt64(((byte[])value).length), 0, 8);
            MemoryStream subinstanceData = new MemoryStream();
            subinstanceData.write(((byte[])value), 0, ((byte[])value).length);
            properties.addStream(MessageTexts.getStreamName(property.getPropertyTag(), i), subinstanceData);
            i++;
        }
    }
}
