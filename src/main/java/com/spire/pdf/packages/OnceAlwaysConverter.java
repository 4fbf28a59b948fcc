package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfStringLayouter;

public class OnceAlwaysConverter extends ValueConverter<ConverterMode> {
	private final static StringIndex KEYWORDS = new StringIndex("once", "always");

	@Override
	public boolean tryParseToken(Token token, ConverterMode[] value) {
		switch (token.getEncodingType()) {
		case ONCE_TOKEN_TYPE:
			((value)[0]) = ConverterMode.ONCE;
			return true;

		case ALWAYS_TOKEN_TYPE:
			((value)[0]) = ConverterMode.ALWAYS;
			return true;

		default:
			((value)[0]) = ConverterMode.fromCode(0L);
			return false;
		}
	}

	@Override
	public String format(ConverterMode value) {
		switch (value) {
		case ONCE:
			return "once";

		case ALWAYS:
			return "always";

		default:
			throw new IllegalArgumentException("value");
		}
	}

	@Override
	public boolean tryParseString(String token, ConverterMode[] value) {
		switch (KEYWORDS.indexOf(token.toLowerCase())) {
		case 0:
			((value)[0]) = ConverterMode.ONCE;
			return true;

		case 1:
			((value)[0]) = ConverterMode.ALWAYS;
			return true;

		default:
			throw new IllegalArgumentException(PdfStringLayouter.get(""));
		}
	}

}
