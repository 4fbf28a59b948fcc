package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyAm.
/// </summary>
class HeaderFieldAm extends GenericHeaderField {
	public HeaderFieldAm(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyAm; parameters and value pass through.
		super(HeaderField.keyAm, parameters, value);
	}
}
