package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyUpperB.
/// </summary>
class HeaderFieldUpperB extends GenericHeaderField {
	public HeaderFieldUpperB(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyUpperB; parameters and value pass through.
		super(HeaderField.keyUpperB, parameters, value);
	}
}
