package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyAb.
/// </summary>
class HeaderFieldAb extends GenericHeaderField {
	public HeaderFieldAb(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyAb; parameters and value pass through.
		super(HeaderField.keyAb, parameters, value);
	}
}
