/*
 * Declares writing a property container into a storage entry and reporting a size.
 */
package com.aspose.email;

interface PropertyWriter {
	void writeProperty(MapiPropertyContainer node, DirectoryEntry storage, PropertyDictionary array);
	
	long getSize();
}
