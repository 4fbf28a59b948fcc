package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyAe.
/// </summary>
class HeaderFieldAe extends GenericHeaderField {
	public HeaderFieldAe(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyAe; parameters and value pass through.
		super(HeaderField.keyAe, parameters, value);
	}
}
