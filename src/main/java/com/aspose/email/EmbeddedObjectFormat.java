package com.aspose.email;

/**
 * An embedded picture object (a photo editor object) stored as an OLE document.
 */
class EmbeddedObjectFormat extends OleDocumentReader
{
	@Override
	public OleDocumentFormat getFormat()
	{
		// Fixed value: every instance reports the photo editor format.
		return OleDocumentFormat.getMicrosoftPhotoEditor();
	}
}
