package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyUpperX.
/// </summary>
class HeaderFieldUpperX extends GenericHeaderField {
	public HeaderFieldUpperX(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyUpperX; parameters and value pass through.
		super(HeaderField.keyUpperX, parameters, value);
	}
}
