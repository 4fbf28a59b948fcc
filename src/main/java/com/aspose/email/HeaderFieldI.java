package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyI.
/// </summary>
class HeaderFieldI extends GenericHeaderField {
	public HeaderFieldI(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyI; parameters and value pass through.
		super(HeaderField.keyI, parameters, value);
	}
}
