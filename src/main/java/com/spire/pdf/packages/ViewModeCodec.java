/*
 * Converts between ViewMode values and their names or tokens. Tokens are mapped by encoding type,
 * and an unknown type sets NONE and returns false. Strings are lowercased and looked up in NAMES,
 * and an unknown string throws instead of returning false. format maps each mode back to the NAMES
 * entry whose index tryParseString maps to that mode.
 */
package com.spire.pdf.packages;

public class ViewModeCodec extends BaseConverter<ViewMode> {
	/**
	 * The order of the entries matters, because the index found in this list selects the case in
	 * tryParseString.
	 */
	private static final StringIndex NAMES = new StringIndex("none", "objects", "spaces", "", "edges");

	@Override
	public boolean tryParseToken(Token token, ViewMode[] value) {
		switch (token.getEncodingType()) {
		case TOKEN_NONE:
			while (true) {
				value[0] = ViewMode.NONE;
				return true;
			}

		case TOKEN_OBJECTS:
			value[0] = ViewMode.OBJECTS;
			return true;

		case TOKEN_SPACES:
			value[0] = ViewMode.SPACES;
			return true;

		case TOKEN_DEFAULT:
			value[0] = ViewMode.DEFAULT;
			return true;

		case TOKEN_EDGES:
			value[0] = ViewMode.EDGES;
			return true;

		// The out slot is still written, so callers see NONE even when parsing fails.
		default:
			value[0] = ViewMode.NONE;
			return false;

		}

	}

	@Override
	public boolean tryParseString(String token, ViewMode[] value) {
		// A null token throws from toLowerCase before any lookup is made.
		switch (NAMES.indexOf(token.toLowerCase())) {
		case 0:
			while (true) {
				value[0] = ViewMode.NONE;
				return true;

			}

		case 1:
			value[0] = ViewMode.OBJECTS;
			return true;

		case 2:
			value[0] = ViewMode.SPACES;
			return true;

		case 3:
			value[0] = ViewMode.DEFAULT;
			return true;

		case 4:
			value[0] = ViewMode.EDGES;
			return true;

		default:
			throw new IllegalArgumentException("value");

		}

	}

	@Override
	public String format(ViewMode value) {
		switch (value) {
		case NONE:
			while (true) {
				return "none";
			}

		case OBJECTS:
			return "objects";

		case SPACES:
			return "spaces";

		case DEFAULT:
			return "";

		case EDGES:
			return "edges";

		default:
			throw new IllegalArgumentException("value");
		}
	}

}
