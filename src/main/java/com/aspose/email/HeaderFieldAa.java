package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyAa.
/// </summary>
class HeaderFieldAa extends GenericHeaderField {
	public HeaderFieldAa(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyAa; parameters and value pass through.
		super(HeaderField.keyAa, parameters, value);
	}
}
