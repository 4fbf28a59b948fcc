package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyO.
/// </summary>
class HeaderFieldO extends GenericHeaderField {
	public HeaderFieldO(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyO; parameters and value pass through.
		super(HeaderField.keyO, parameters, value);
	}
}
