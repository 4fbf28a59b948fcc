package com.aspose.email;

interface OleFormatSource {
	byte[] getContent(OleStorage storage, OleDirectoryEntries array, PropertyDictionary dict);
	
	OleDocumentFormat getFormat();
	
	String getName();
}
