package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyAh.
/// </summary>
class HeaderFieldAh extends GenericHeaderField {
	public HeaderFieldAh(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyAh; parameters and value pass through.
		super(HeaderField.keyAh, parameters, value);
	}
}
