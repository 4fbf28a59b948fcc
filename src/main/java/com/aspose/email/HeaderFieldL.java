package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyL.
/// </summary>
class HeaderFieldL extends GenericHeaderField {
	public HeaderFieldL(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyL; parameters and value pass through.
		super(HeaderField.keyL, parameters, value);
	}
}
