package com.aspose.email;

/// <summary>
/// The header field named by HeaderField.keyAd.
/// </summary>
class HeaderFieldAd extends GenericHeaderField {
	public HeaderFieldAd(ParameterCollection parameters, String value) {
		// Fixes the name to HeaderField.keyAd; parameters and value pass through.
		super(HeaderField.keyAd, parameters, value);
	}
}
