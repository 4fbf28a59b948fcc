package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyAc.
/// </summary>
class HeaderFieldAc extends GenericHeaderField {
	public HeaderFieldAc(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyAc; parameters and value pass through.
		super(HeaderField.keyAc, parameters, value);
	}
}
