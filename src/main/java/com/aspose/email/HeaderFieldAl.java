package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyAl.
/// </summary>
class HeaderFieldAl extends GenericHeaderField {
	public HeaderFieldAl(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyAl; parameters and value pass through.
		super(HeaderField.keyAl, parameters, value);
	}
}
