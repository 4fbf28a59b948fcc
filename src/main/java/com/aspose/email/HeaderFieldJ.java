package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyJ.
/// </summary>
class HeaderFieldJ extends GenericHeaderField {
	public HeaderFieldJ(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyJ; parameters and value pass through.
		super(HeaderField.keyJ, parameters, value);
	}
}
