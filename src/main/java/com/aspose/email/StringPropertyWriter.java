/*
 * Writes the base header, whose size is the Unicode byte count plus two. It then stores the text's
 * Unicode bytes, without those two extra bytes, in a stream named from the property tag.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class StringPropertyWriter extends MapiPropertyWriter {
    @Override
    public void writeProperty(PropertyDictionary properties, Stream destination, MessageObjectProperty property, EncodingContext encodingContext) {
        super.writeProperty(properties, destination, property, encodingContext);
        MemoryStream instanceData = new MemoryStream(EncodingProvider.getUnicode().getBytes(property.toStringRepresentation()));
        properties.addStream(MessageTexts.getStreamName(property.getPropertyTag()), instanceData);
    }
}
