/*
 * Sends every property straight to writeMultiValue, which writes the header and all elements into
 * one stream, skipping the base null checks.
 */
package com.aspose.email;

import com.aspose.email.system.io.Stream;

class MultiValuePropertyWriter<T> extends MapiPropertyWriter
{
	@Override
	public void writeProperty(PropertyDictionary properties, Stream destination, MessageObjectProperty property, EncodingContext encodingContext )  
	{
		writeMultiValue(properties, destination, property, encodingContext);
	}
}
