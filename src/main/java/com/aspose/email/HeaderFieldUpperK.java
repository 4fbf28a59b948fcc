package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyUpperK.
/// </summary>
class HeaderFieldUpperK extends GenericHeaderField {
	public HeaderFieldUpperK(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyUpperK; parameters and value pass through.
		super(HeaderField.keyUpperK, parameters, value);
	}
}
