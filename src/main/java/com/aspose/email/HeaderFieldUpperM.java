package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyUpperM.
/// </summary>
class HeaderFieldUpperM extends GenericHeaderField {
	public HeaderFieldUpperM(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyUpperM; parameters and value pass through.
		super(HeaderField.keyUpperM, parameters, value);
	}
}
