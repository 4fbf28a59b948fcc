package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyV.
/// </summary>
class HeaderFieldV extends GenericHeaderField {
	public HeaderFieldV(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyV; parameters and value pass through.
		super(HeaderField.keyV, parameters, value);
	}
}
