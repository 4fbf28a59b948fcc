package com.spire.pdf.packages;

/**
 * <summary>
 * Maps characters to the glyph codes of a glyph encoding and back, through the glyph names
 * the standard glyph list gives them.
 * </summary>
 */
public final class GlyphCharMapper
{
	/**
	 * No instances; the mappings are static.
	 */
	private GlyphCharMapper()
	{
	}

	/**
	 * Returns the code the encoding gives the glyph of a character.
	 *
	 * @param c   Layout-applied char.
	 * @param enc The glyph encoding.
	 * @return Glyph code in the encoding, or <see cref="GlyphEncoding.UNDEFINED_CODE"/> if the
	 *         encoding names none of the character's glyphs.
	 */
	public static int mapChar(int c, GlyphEncoding enc)
	{
		StandardGlyphTable table = StandardGlyphTable.getInstance();
		// Every name the table lists for the character is tried in list order, and the first the
		// encoding has wins.
		for (String name : table.getNames(c))
		{
			if (enc.containsName(name))
			{
				return enc.getCode(name);
			}
		}
		// Only when none of those names match is the table's getName result tried.
		String name = table.getName(c);
		if (enc.containsName(name))
		{
			return enc.getCode(name);
		}
		return GlyphEncoding.UNDEFINED_CODE;
	}

	/**
	 * Returns the character of the glyph the encoding gives a code, reverse to
	 * <see cref="mapChar"/>.
	 *
	 * @param code Glyph code in the encoding.
	 * @param enc  The glyph encoding.
	 * @return Layout-applied char, or 0 if the code names no glyph with a known character.
	 */
	public static int reverseMapChar(int code, GlyphEncoding enc)
	{
		// A code the encoding lacks gives 0 without a glyph-table lookup.
		if (!enc.containsCode(code))
		{
			return 0;
		}
		// The character comes from the standard table's code for the glyph's name.
		return StandardGlyphTable.getInstance().getCode(enc.getName(code));
	}
}
