package com.spire.pdf.packages;

public class VisibilityConverter2 extends ValueConverter<Visibility> {
	private static final StringIndex visibilityTokens = new StringIndex(
			"visible", "hidden");

	@Override
	public boolean tryParseString(String value, Visibility[] result) {
		switch (visibilityTokens.indexOf(value.toLowerCase())) {
		case 0:
			while (true) {
				if (0 == 0) {
					result[0] = Visibility.VISIBLE;
					return true;
				}
			}
		case 1:
			result[0] = Visibility.HIDDEN;
			return true;
		}

		throw new IllegalArgumentException("value");
	}

	@Override
	public boolean tryParseToken(Token tokenEncoding,
			Visibility[] visibilityEncoding) {
		switch (tokenEncoding.getEncodingType()) {
		case TOKEN_VISIBLE:
			while (true) {
				if (0 == 0) {
					visibilityEncoding[0] = Visibility.VISIBLE;
					return true;
				}
			}
		case TOKEN_HIDDEN:
			visibilityEncoding[0] = Visibility.HIDDEN;
			return true;
		default:
			visibilityEncoding[0] = Visibility.VISIBLE;
			return false;
		}
	}

	@Override
	public String format(Visibility v) {
		switch (v) {
		case VISIBLE:
			while (true) {
				if (0 == 0) {
					return "visible";
				}
			}
		case HIDDEN:
			return "hidden";
		default:
			throw new IllegalArgumentException("value");
		}
	}

}
