package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyR.
/// </summary>
class HeaderFieldR extends GenericHeaderField {
	public HeaderFieldR(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyR; parameters and value pass through.
		super(HeaderField.keyR, parameters, value);
	}
}
