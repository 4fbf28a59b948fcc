package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyF.
/// </summary>
class HeaderFieldF extends GenericHeaderField {
	public HeaderFieldF(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyF; parameters and value pass through.
		super(HeaderField.keyF, parameters, value);
	}
}
