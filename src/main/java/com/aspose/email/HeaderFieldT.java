package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyT.
/// </summary>
class HeaderFieldT extends GenericHeaderField {
	public HeaderFieldT(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyT; parameters and value pass through.
		super(HeaderField.keyT, parameters, value);
	}
}
