/*
 * OLE document reader that only overrides getFormat and returns the picture-metafile format.
 */
package com.aspose.email;

class PictureMetafileOleReader extends OleDocumentReader {
	@Override
	public OleDocumentFormat getFormat() {
		return OleDocumentFormat.getPictureMetafile();
	}
}
