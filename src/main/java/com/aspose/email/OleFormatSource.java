/*
 * Declares producing content bytes from a directory entry, its entries and a property dictionary,
 * plus a format and a name.
 */
package com.aspose.email;

interface OleFormatSource {
	byte[] getContent(DirectoryEntry storage, OleDirectoryEntries array, PropertyDictionary dict);
	
	OleDocumentFormat getFormat();
	
	String getName();
}
