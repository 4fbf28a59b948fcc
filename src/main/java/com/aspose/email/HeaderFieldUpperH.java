package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyUpperH.
/// </summary>
class HeaderFieldUpperH extends GenericHeaderField {
	public HeaderFieldUpperH(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyUpperH; parameters and value pass through.
		super(HeaderField.keyUpperH, parameters, value);
	}
}
