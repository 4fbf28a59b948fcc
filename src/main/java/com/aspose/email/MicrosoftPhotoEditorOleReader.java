/*
 * OLE document reader that only overrides getFormat and returns a fixed OleDocumentFormat.
 */
package com.aspose.email;

class MicrosoftPhotoEditorOleReader extends OleDocumentReader
{
	@Override
	public OleDocumentFormat getFormat() {
		return OleDocumentFormat.getMicrosoftPhotoEditor();
	}
}
