package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyS.
/// </summary>
class HeaderFieldS extends GenericHeaderField {
	public HeaderFieldS(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyS; parameters and value pass through.
		super(HeaderField.keyS, parameters, value);
	}
}
