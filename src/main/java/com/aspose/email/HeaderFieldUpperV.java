package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyUpperV.
/// </summary>
class HeaderFieldUpperV extends GenericHeaderField {
	public HeaderFieldUpperV(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyUpperV; parameters and value pass through.
		super(HeaderField.keyUpperV, parameters, value);
	}
}
