package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyAg.
/// </summary>
class HeaderFieldAg extends GenericHeaderField {
	public HeaderFieldAg(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyAg; parameters and value pass through.
		super(HeaderField.keyAg, parameters, value);
	}
}
