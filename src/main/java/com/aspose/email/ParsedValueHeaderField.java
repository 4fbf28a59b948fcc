/*
 * Header field under key keyAd whose value is held in parsed form. setValue parses text into a new
 * ParsedHeaderValue, and getValue renders it back with toString.
 */
package com.aspose.email;

class ParsedValueHeaderField extends HeaderField {
	private ParsedHeaderValue privateText;

	public ParsedHeaderValue getText() {
		return privateText;
	}

	public ParsedValueHeaderField() {
		super(keyAd);
		privateText = new ParsedHeaderValue();
	}

	public ParsedValueHeaderField(ParameterCollection parameters, String text) {
		super(keyAd, parameters);
		setValue(text);
	}

	@Override
	protected void setValue(String text) {
		privateText = new ParsedHeaderValue(text);
	}

	@Override
	protected String getValue() {
		return getText().toString();
	}
}
