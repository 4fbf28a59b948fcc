package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyUpperS.
/// </summary>
class HeaderFieldUpperS extends GenericHeaderField {
	public HeaderFieldUpperS(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyUpperS; parameters and value pass through.
		super(HeaderField.keyUpperS, parameters, value);
	}
}
