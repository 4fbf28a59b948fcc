package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyUpperR.
/// </summary>
class HeaderFieldUpperR extends GenericHeaderField {
	public HeaderFieldUpperR(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyUpperR; parameters and value pass through.
		super(HeaderField.keyUpperR, parameters, value);
	}
}
