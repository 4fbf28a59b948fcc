package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyUpperP.
/// </summary>
class HeaderFieldUpperP extends GenericHeaderField {
	public HeaderFieldUpperP(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyUpperP; parameters and value pass through.
		super(HeaderField.keyUpperP, parameters, value);
	}
}
