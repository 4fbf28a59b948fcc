package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyG.
/// </summary>
class HeaderFieldG extends GenericHeaderField {
	public HeaderFieldG(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyG; parameters and value pass through.
		super(HeaderField.keyG, parameters, value);
	}
}
