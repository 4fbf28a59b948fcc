package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyW.
/// </summary>
class HeaderFieldW extends GenericHeaderField {
	public HeaderFieldW(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyW; parameters and value pass through.
		super(HeaderField.keyW, parameters, value);
	}
}
