package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyUpperD.
/// </summary>
class HeaderFieldUpperD extends GenericHeaderField {
	public HeaderFieldUpperD(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyUpperD; parameters and value pass through.
		super(HeaderField.keyUpperD, parameters, value);
	}
}
