package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyUpperJ.
/// </summary>
class HeaderFieldUpperJ extends GenericHeaderField {
	public HeaderFieldUpperJ(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyUpperJ; parameters and value pass through.
		super(HeaderField.keyUpperJ, parameters, value);
	}
}
