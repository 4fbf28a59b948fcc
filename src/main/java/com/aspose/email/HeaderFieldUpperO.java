package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyUpperO.
/// </summary>
class HeaderFieldUpperO extends GenericHeaderField {
	public HeaderFieldUpperO(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyUpperO; parameters and value pass through.
		super(HeaderField.keyUpperO, parameters, value);
	}
}
