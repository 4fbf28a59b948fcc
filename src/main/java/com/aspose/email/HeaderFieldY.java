package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyY.
/// </summary>
class HeaderFieldY extends GenericHeaderField {
	public HeaderFieldY(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyY; parameters and value pass through.
		super(HeaderField.keyY, parameters, value);
	}
}
