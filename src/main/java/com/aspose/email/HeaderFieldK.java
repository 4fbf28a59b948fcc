package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyK.
/// </summary>
class HeaderFieldK extends GenericHeaderField {
	public HeaderFieldK(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyK; parameters and value pass through.
		super(HeaderField.keyK, parameters, value);
	}
}
