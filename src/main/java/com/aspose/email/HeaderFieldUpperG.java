package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyUpperG.
/// </summary>
class HeaderFieldUpperG extends GenericHeaderField {
	public HeaderFieldUpperG(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyUpperG; parameters and value pass through.
		super(HeaderField.keyUpperG, parameters, value);
	}
}
