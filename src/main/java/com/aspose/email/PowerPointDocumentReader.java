package com.aspose.email;

class PowerPointDocumentReader extends OleDocumentReader {
	
	
	/// <summary>
	/// Gets the format.
	/// </summary>
	/// <value>The format.</value>
	@Override
	public OleDocumentFormat getFormat() {
		return OleDocumentFormat.getMicrosoftPowerPointPresentation();
	}
}
