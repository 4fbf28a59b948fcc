package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyAf.
/// </summary>
class HeaderFieldAf extends GenericHeaderField {
	public HeaderFieldAf(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyAf; parameters and value pass through.
		super(HeaderField.keyAf, parameters, value);
	}
}
