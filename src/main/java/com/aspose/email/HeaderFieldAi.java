package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyAi.
/// </summary>
class HeaderFieldAi extends GenericHeaderField {
	public HeaderFieldAi(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyAi; parameters and value pass through.
		super(HeaderField.keyAi, parameters, value);
	}
}
