package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyUpperI.
/// </summary>
class HeaderFieldUpperI extends GenericHeaderField {
	public HeaderFieldUpperI(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyUpperI; parameters and value pass through.
		super(HeaderField.keyUpperI, parameters, value);
	}
}
