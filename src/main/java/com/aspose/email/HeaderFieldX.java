package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyX.
/// </summary>
class HeaderFieldX extends GenericHeaderField {
	public HeaderFieldX(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyX; parameters and value pass through.
		super(HeaderField.keyX, parameters, value);
	}
}
