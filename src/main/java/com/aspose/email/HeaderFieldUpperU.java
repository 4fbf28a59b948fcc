package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyUpperU.
/// </summary>
class HeaderFieldUpperU extends GenericHeaderField {
	public HeaderFieldUpperU(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyUpperU; parameters and value pass through.
		super(HeaderField.keyUpperU, parameters, value);
	}
}
