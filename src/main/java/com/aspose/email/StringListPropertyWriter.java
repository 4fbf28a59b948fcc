/*
 * Writes a Unicode string list. The base header stores the element count times 4. The main stream
 * receives each element's encoded byte length as 4 bytes. Each element's bytes go into a separate
 * stream named by the tag and index i, so the index stream's entries line up with the element
 * streams.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.ICollection;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class StringListPropertyWriter extends MapiPropertyWriter {
    @Override
    public void writeProperty(PropertyDictionary properties, Stream destination, MessageObjectProperty property, EncodingContext encodingContext ) {
        super.writeProperty(properties, destination, property, encodingContext);

        MemoryStream instanceData = new MemoryStream();
        properties.addStream(MessageTexts.getStreamName(property.getPropertyTag()), instanceData);

        int i = 0;
        for (String value : (ICollection<String>)property.toList()) {
            // Each element is encoded as Unicode whatever encodingContext holds, unlike
            // ContextStringListPropertyWriter.
            byte[] bytes = EncodingProvider.getUnicode().getBytes(StringHelper.concat(new String[]{value, ""}));
            instanceData.write(BitConverter.getBytesInt32(bytes.length), 0, 4);
            MemoryStream subinstanceData = new MemoryStream();
            subinstanceData.write(bytes, 0, bytes.length);
            properties.addStream(MessageTexts.getStreamName(property.getPropertyTag(), i), subinstanceData);
            i++;
        }
    }

}
