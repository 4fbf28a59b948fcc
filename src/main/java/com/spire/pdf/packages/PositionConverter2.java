/*
 * Converts between PositionKeyword values and the names start, first and last, either from parsed
 * tokens or from plain strings.
 */
package com.spire.pdf.packages;

public class PositionConverter2 extends BaseConverter<PositionKeyword> {

	private static final StringIndex POSITION_NAMES = new StringIndex(
			"start", "first", "last");

	@Override
	public String format(PositionKeyword value) {
		switch (value) {
		case START:
			return "start";
		case FIRST:
			return "first";
		case LAST:
			return "last";
		default:
			throw new IllegalArgumentException("value");
		}
	}

	@Override
	public boolean tryParseToken(Token token, PositionKeyword[] value) {
		switch (token.getEncodingType()) {
		case TOKEN_START:
			value[0] = PositionKeyword.START;
			return true;
		case TOKEN_FIRST:
			value[0] = PositionKeyword.FIRST;
			return true;
		case TOKEN_LAST:
			value[0] = PositionKeyword.LAST;
			return true;
		default:
			// An unrecognised token still resets the output slot to START before reporting
			// failure.
			value[0] = PositionKeyword.START;
			return false;
		}
	}

	@Override
	public boolean tryParseString(String token, PositionKeyword[] value) {
		// Lookup ignores case; the case numbers follow the order of POSITION_NAMES, so that list
		// and these cases must change together.
		switch (POSITION_NAMES.indexOf(token.toLowerCase())) {
		case 0:
			value[0] = PositionKeyword.START;
			return true;
		case 1:
			value[0] = PositionKeyword.FIRST;
			return true;
		case 2:
			value[0] = PositionKeyword.LAST;
			return true;
		default:
			// Unlike tryParseToken, an unknown string throws instead of returning false.
			throw new IllegalArgumentException(TextResources.get(""));
		}
	}
}
