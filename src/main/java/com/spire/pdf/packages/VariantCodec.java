/*
 * Converts GlyphVariant values to and from lower-case keywords, and maps Token encoding types onto
 * the same constants. format and tryParseString share one ordering: tokens lists the keywords in
 * the order the parse switch assigns constants. Inserting or moving an entry therefore shifts
 * every case after it.
 */
package com.spire.pdf.packages;

public class VariantCodec extends BaseConverter<GlyphVariant>
{
	private static final StringIndex tokens = new StringIndex(
			"normal",
			"",
			"",
			"",
			"",
			"simplified",
			"traditional",
			"full-width",
			"proportional-width",
			"ruby");

	/**
	 * A null value makes the switch itself throw NullPointerException. The trailing throw is
	 * reached only by a constant that has no case.
	 */
	@Override
	public String format(GlyphVariant value) {
		switch (value) {
			case NORMAL:
				return "normal";
			case EMPTY_1:
				return "";
			case EMPTY_2:
				return "";
			case EMPTY_3:
				return "";
			case EMPTY_4:
				return "";
			case SIMPLIFIED:
				return "simplified";
			case TRADITIONAL:
				return "traditional";
			case FULL_WIDTH:
				return "full-width";
			case PROPORTIONAL_WIDTH:
				return "proportional-width";
			case RUBY:
				return "ruby";
		}
		throw new IllegalArgumentException("value");
	}

	/**
	 * Lower-cases the input before the lookup, so "Full-Width" becomes "full-width", the eighth
	 * token, and case 7 stores FULL_WIDTH. Unlike tryParseToken, this never returns false: a
	 * lookup result outside 0 to 9 throws IllegalArgumentException. A null string throws
	 * NullPointerException from toLowerCase. value is an out-parameter and needs at least one
	 * slot.
	 */
	@Override
	public boolean tryParseString(String s, GlyphVariant[] value) {
		switch (tokens.indexOf(s.toLowerCase())) {
			case 0:
				value[0] = GlyphVariant.NORMAL;
				return true;
			case 1:
				value[0] = GlyphVariant.EMPTY_1;
				return true;
			case 2:
				value[0] = GlyphVariant.EMPTY_2;
				return true;
			case 3:
				value[0] = GlyphVariant.EMPTY_3;
				return true;
			case 4:
				value[0] = GlyphVariant.EMPTY_4;
				return true;
			case 5:
				value[0] = GlyphVariant.SIMPLIFIED;
				return true;
			case 6:
				value[0] = GlyphVariant.TRADITIONAL;
				return true;
			case 7:
				value[0] = GlyphVariant.FULL_WIDTH;
				return true;
			case 8:
				value[0] = GlyphVariant.PROPORTIONAL_WIDTH;
				return true;
			case 9:
				value[0] = GlyphVariant.RUBY;
				return true;
		}
		throw new IllegalArgumentException("value");
	}

	/**
	 * Maps each encoding type to the GlyphVariant constant of the same name. Any other type leaves
	 * NORMAL in value[0] and returns false, so callers must check the result rather than the slot.
	 */
	@Override
	public boolean tryParseToken(Token text, GlyphVariant[] value) {
		switch (text.getEncodingType()) {
			case NORMAL:
				value[0] = GlyphVariant.NORMAL;
				return true;
			case EMPTY_1:
				value[0] = GlyphVariant.EMPTY_1;
				return true;
			case EMPTY_2:
				value[0] = GlyphVariant.EMPTY_2;
				return true;
			case EMPTY_3:
				value[0] = GlyphVariant.EMPTY_3;
				return true;
			case EMPTY_4:
				value[0] = GlyphVariant.EMPTY_4;
				return true;
			case SIMPLIFIED:
				value[0] = GlyphVariant.SIMPLIFIED;
				return true;
			case TRADITIONAL:
				value[0] = GlyphVariant.TRADITIONAL;
				return true;
			case FULL_WIDTH:
				value[0] = GlyphVariant.FULL_WIDTH;
				return true;
			case PROPORTIONAL_WIDTH:
				value[0] = GlyphVariant.PROPORTIONAL_WIDTH;
				return true;
			case RUBY:
				value[0] = GlyphVariant.RUBY;
				return true;
		}
		value[0] = GlyphVariant.NORMAL;
		return false;
	}
}
