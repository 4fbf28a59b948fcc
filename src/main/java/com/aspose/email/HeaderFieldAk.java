package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyAk.
/// </summary>
class HeaderFieldAk extends GenericHeaderField {
	public HeaderFieldAk(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyAk; parameters and value pass through.
		super(HeaderField.keyAk, parameters, value);
	}
}
