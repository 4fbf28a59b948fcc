package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyUpperW.
/// </summary>
class HeaderFieldUpperW extends GenericHeaderField {
	public HeaderFieldUpperW(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyUpperW; parameters and value pass through.
		super(HeaderField.keyUpperW, parameters, value);
	}
}
