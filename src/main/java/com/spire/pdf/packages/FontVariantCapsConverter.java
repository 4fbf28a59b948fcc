package com.spire.pdf.packages;

public class FontVariantCapsConverter extends ValueConverter<CapsVariant>
{

	@Override
	public String format(CapsVariant value)
	{
		switch (value)
		{
		case NORMAL:
			return "normal";
		case SMALL_CAPS:
			return "small-caps";
		case ALL_SMALL_CAPS:
			return "all-small-caps";
		case PETITE_CAPS:
			return "petite-caps";
		case ALL_PETITE_CAPS:
			return "all-petite-caps";
		case TITLING_CAPS:
			return "titling-caps";
		case UNICASE:
			return "unicase";
		default:
			throw new IllegalArgumentException("value");
		}
	}

	public FontVariantCapsConverter()
	{
		super();
	}

	private final static StringIndex CAPS_KEYWORDS = new StringIndex("normal", "small-caps", "all-small-caps", "petite-caps", "all-petite-caps", "titling-caps", "unicase");

	@Override
	public boolean tryParseString(String text, CapsVariant[] value)
	{
		int index = CAPS_KEYWORDS.indexOf(text.toLowerCase());
		switch (index)
		{
		case 0:
			value[0] = CapsVariant.NORMAL;
			return true;
		case 1:
			value[0] = CapsVariant.SMALL_CAPS;
			return true;
		case 2:
			value[0] = CapsVariant.ALL_SMALL_CAPS;
			return true;
		case 3:
			value[0] = CapsVariant.PETITE_CAPS;
			return true;
		case 4:
			value[0] = CapsVariant.ALL_PETITE_CAPS;
			return true;
		case 5:
			value[0] = CapsVariant.TITLING_CAPS;
			return true;
		case 6:
			value[0] = CapsVariant.UNICASE;
			return true;
		default:
			throw new IllegalArgumentException("value");
		}
	}

	@Override
	public boolean tryParseToken(Token value, CapsVariant[] result)
	{
		switch (value.getEncodingType())
		{
		case TOKEN_NORMAL:
			result[0] = CapsVariant.NORMAL;
			return true;
		case TOKEN_SMALL_CAPS:
			result[0] = CapsVariant.SMALL_CAPS;
			return true;
		case TOKEN_ALL_SMALL_CAPS:
			result[0] = CapsVariant.ALL_SMALL_CAPS;
			return true;
		case TOKEN_PETITE_CAPS:
			result[0] = CapsVariant.PETITE_CAPS;
			return true;
		case TOKEN_ALL_PETITE_CAPS:
			result[0] = CapsVariant.ALL_PETITE_CAPS;
			return true;
		case TOKEN_TITLING_CAPS:
			result[0] = CapsVariant.TITLING_CAPS;
			return true;
		case TOKEN_UNICASE:
			result[0] = CapsVariant.UNICASE;
			return true;
		default:
			result[0] = CapsVariant.NORMAL;

			return false;
		}
	}

}
