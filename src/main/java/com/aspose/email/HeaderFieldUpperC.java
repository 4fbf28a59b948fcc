package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyUpperC.
/// </summary>
class HeaderFieldUpperC extends GenericHeaderField {
	public HeaderFieldUpperC(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyUpperC; parameters and value pass through.
		super(HeaderField.keyUpperC, parameters, value);
	}
}
