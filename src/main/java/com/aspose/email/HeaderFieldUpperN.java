package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyUpperN.
/// </summary>
class HeaderFieldUpperN extends GenericHeaderField {
	public HeaderFieldUpperN(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyUpperN; parameters and value pass through.
		super(HeaderField.keyUpperN, parameters, value);
	}
}
