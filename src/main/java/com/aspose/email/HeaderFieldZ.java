package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyZ.
/// </summary>
class HeaderFieldZ extends GenericHeaderField {
	public HeaderFieldZ(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyZ; parameters and value pass through.
		super(HeaderField.keyZ, parameters, value);
	}
}
