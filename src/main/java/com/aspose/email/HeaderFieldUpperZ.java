package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyUpperZ.
/// </summary>
class HeaderFieldUpperZ extends GenericHeaderField {
	public HeaderFieldUpperZ(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyUpperZ; parameters and value pass through.
		super(HeaderField.keyUpperZ, parameters, value);
	}
}
