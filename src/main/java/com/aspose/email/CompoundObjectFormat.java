package com.aspose.email;

/**
 * A presentation stored as an OLE compound document.
 */
class CompoundObjectFormat extends OleDocumentReader
{
	/**
	 * The format is fixed and does not depend on the content read.
	 */
	@Override
	public OleDocumentFormat getFormat()
	{
		return OleDocumentFormat.getMicrosoftPowerPointPresentation();
	}
}
