package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyUpperQ.
/// </summary>
class HeaderFieldUpperQ extends GenericHeaderField {
	public HeaderFieldUpperQ(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyUpperQ; parameters and value pass through.
		super(HeaderField.keyUpperQ, parameters, value);
	}
}
