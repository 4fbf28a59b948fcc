package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyM.
/// </summary>
class HeaderFieldM extends GenericHeaderField {
	public HeaderFieldM(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyM; parameters and value pass through.
		super(HeaderField.keyM, parameters, value);
	}
}
