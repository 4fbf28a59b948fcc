package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyQ.
/// </summary>
class HeaderFieldQ extends GenericHeaderField {
	public HeaderFieldQ(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyQ; parameters and value pass through.
		super(HeaderField.keyQ, parameters, value);
	}
}
