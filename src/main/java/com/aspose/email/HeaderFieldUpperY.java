package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyUpperY.
/// </summary>
class HeaderFieldUpperY extends GenericHeaderField {
	public HeaderFieldUpperY(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyUpperY; parameters and value pass through.
		super(HeaderField.keyUpperY, parameters, value);
	}
}
