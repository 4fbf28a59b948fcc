/*
 * Writes the base header, which records the array length, then stores the property's byte array in
 * a stream named from its tag.
 */
package com.aspose.email;

import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class BinaryPropertyWriter extends MapiPropertyWriter
{
	@Override
	public void writeProperty(PropertyDictionary properties, Stream destination, MessageObjectProperty property, EncodingContext encodingContext ) 
	{
		super.writeProperty(properties, destination, property, encodingContext);

		MemoryStream instanceData = new MemoryStream(property.getBytesValue());
		properties.addStream(MessageTexts.getStreamName(property.getPropertyTag()), instanceData);
	}
}
