package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyUpperE.
/// </summary>
class HeaderFieldUpperE extends GenericHeaderField {
	public HeaderFieldUpperE(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyUpperE; parameters and value pass through.
		super(HeaderField.keyUpperE, parameters, value);
	}
}
