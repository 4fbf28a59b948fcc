package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyAj.
/// </summary>
class HeaderFieldAj extends GenericHeaderField {
	public HeaderFieldAj(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyAj; parameters and value pass through.
		super(HeaderField.keyAj, parameters, value);
	}
}
