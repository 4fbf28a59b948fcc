package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyU.
/// </summary>
class HeaderFieldU extends GenericHeaderField {
	public HeaderFieldU(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyU; parameters and value pass through.
		super(HeaderField.keyU, parameters, value);
	}
}
