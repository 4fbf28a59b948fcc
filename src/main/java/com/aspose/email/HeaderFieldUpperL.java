package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyUpperL.
/// </summary>
class HeaderFieldUpperL extends GenericHeaderField {
	public HeaderFieldUpperL(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyUpperL; parameters and value pass through.
		super(HeaderField.keyUpperL, parameters, value);
	}
}
