package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyUpperT.
/// </summary>
class HeaderFieldUpperT extends GenericHeaderField {
	public HeaderFieldUpperT(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyUpperT; parameters and value pass through.
		super(HeaderField.keyUpperT, parameters, value);
	}
}
