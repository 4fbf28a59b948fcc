package com.aspose.email;

interface PropertyWriter {
	void writeProperty(MapiPropertyContainer node, OleStorage storage, PropertyDictionary array);
	
	long getSize();
}
