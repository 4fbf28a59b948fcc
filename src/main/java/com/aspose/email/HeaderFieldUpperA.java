package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyUpperA.
/// </summary>
class HeaderFieldUpperA extends GenericHeaderField {
	public HeaderFieldUpperA(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyUpperA; parameters and value pass through.
		super(HeaderField.keyUpperA, parameters, value);
	}
}
