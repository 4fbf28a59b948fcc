package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyP.
/// </summary>
class HeaderFieldP extends GenericHeaderField {
	public HeaderFieldP(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyP; parameters and value pass through.
		super(HeaderField.keyP, parameters, value);
	}
}
