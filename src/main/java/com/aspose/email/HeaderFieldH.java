package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyH.
/// </summary>
class HeaderFieldH extends GenericHeaderField {
	public HeaderFieldH(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyH; parameters and value pass through.
		super(HeaderField.keyH, parameters, value);
	}
}
