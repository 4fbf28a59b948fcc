/*
 * Converts CSS font-style keywords to and from CssFontStyle. tryParseString lower-cases its input
 * and looks it up in FONT_STYLES, and throws instead of returning false for unknown text.
 * tryParseToken maps token types and falls back to NORMAL with a false result. format writes the
 * keyword back.
 */
package com.spire.pdf.packages;

public class FontStyleConverter extends BaseConverter<CssFontStyle> {
	/**
	 * The order of these keywords fixes the indexes 0, 1 and 2 that tryParseString switches on.
	 */
	private static final StringIndex FONT_STYLES = new StringIndex(
                    "italic", "normal", "oblique");

	@Override
	public boolean tryParseString(String cssStyle, CssFontStyle[] result) {
		switch (FONT_STYLES.indexOf(cssStyle.toLowerCase())) {
		case 0:
			result[0] = CssFontStyle.ITALIC;
			return true;
		case 1:
			result[0] = CssFontStyle.NORMAL;
			return true;
		case 2:
			result[0] = CssFontStyle.OBLIQUE;
			return true;
		default:
			throw new IllegalArgumentException("value");
		}
	}

	@Override
	public boolean tryParseToken(Token predef,
			CssFontStyle[] result) {
		switch (predef.getEncodingType()) {
		case ITALIC:
			result[0] = CssFontStyle.ITALIC;
			return true;
		case NORMAL:
			result[0] = CssFontStyle.NORMAL;
			return true;
		case OBLIQUE:
			result[0] = CssFontStyle.OBLIQUE;
			return true;
		default:
			result[0] = CssFontStyle.NORMAL;
			return false;
		}
	}

	@Override
	public String format(CssFontStyle style) {
		switch (style) {
		case ITALIC:
			return "italic";
		case NORMAL:
			return "normal";
		case OBLIQUE:
			return "oblique";
		default:
			throw new IllegalArgumentException("value");
		}
	}
}
