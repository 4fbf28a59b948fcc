package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyUpperF.
/// </summary>
class HeaderFieldUpperF extends GenericHeaderField {
	public HeaderFieldUpperF(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyUpperF; parameters and value pass through.
		super(HeaderField.keyUpperF, parameters, value);
	}
}
