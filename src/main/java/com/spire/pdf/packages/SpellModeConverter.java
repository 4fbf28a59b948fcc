/*
 * Converts SpellMode values to and from the names none, always and spell-out. tryParseString
 * lowercases the text and looks up its position in MODE_NAMES, so that list's order must match the
 * switch cases.
 */
package com.spire.pdf.packages;


public class SpellModeConverter extends BaseConverter<SpellMode> 
{
	@Override
	public String format(SpellMode value)
	{
		switch (value)
		{
			case NONE:
				return "none";

			case ALWAYS:
				return "always";

			case SPELL_OUT:
				return "spell-out";

			default:
				throw new IllegalArgumentException("value");
		}
	}
	
	@Override
	public boolean tryParseToken(Token token, SpellMode[] value)
	{
		switch (token.getEncodingType())
		{
			case TOKEN_NONE:
				value[0] = SpellMode.NONE;
				return true;
			case TOKEN_ALWAYS:
				value[0] = SpellMode.ALWAYS;
				return true;
			case TOKEN_SPELL_OUT:
				value[0] = SpellMode.SPELL_OUT;
				return true;
		}

		// An unknown token type stores the mode built from 0L and returns false, whereas
		// tryParseString throws on unknown text.
		value[0] = SpellMode.of(0L);
		return false;
	}
	
	@Override
	public boolean tryParseString(String token, SpellMode[] value)
	{
		switch (MODE_NAMES.indexOf(token.toLowerCase()))
		{
			case 0:
				value[0] = SpellMode.NONE;
				return true;
			case 1:
				value[0] = SpellMode.ALWAYS;
				return true;
			case 2:
				value[0] = SpellMode.SPELL_OUT;
				return true;
			default:
				throw new IllegalArgumentException(MessageDecoder.decode(""));
		}
	}

	private static final StringIndex MODE_NAMES;

	static
	{
		MODE_NAMES = new StringIndex(
			"none",
			"always",
			"spell-out");
	}
}
