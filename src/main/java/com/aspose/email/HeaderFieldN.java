package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyN.
/// </summary>
class HeaderFieldN extends GenericHeaderField {
	public HeaderFieldN(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyN; parameters and value pass through.
		super(HeaderField.keyN, parameters, value);
	}
}
