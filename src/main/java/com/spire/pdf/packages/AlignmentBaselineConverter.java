package com.spire.pdf.packages;

public class AlignmentBaselineConverter extends ValueConverter<BaselineType>
{

	private final static StringIndex BASELINE_KEYWORDS = new StringIndex("auto", "baseline", "before-edge", "text-before-edge", "central", "middle", "after-edge", "text-after-edge", "ideographic", "alphabetic", "hanging", "mathematical");
	@Override
	public boolean tryParseToken(Token token, BaselineType[] baseLineType)
	{
		switch (token.getEncodingType())
		{
		case TOKEN_AUTO:
			baseLineType[0] = BaselineType.AUTO;
			return true;
		case TOKEN_BASELINE:
			baseLineType[0] = BaselineType.BASELINE;
			return true;
		case TOKEN_BEFORE_EDGE:
			baseLineType[0] = BaselineType.BEFORE_EDGE;
			return true;
		case TOKEN_TEXT_BEFORE_EDGE:
			baseLineType[0] = BaselineType.TEXT_BEFORE_EDGE;
			return true;
		case TOKEN_CENTRAL:
			baseLineType[0] = BaselineType.CENTRAL;
			return true;
		case TOKEN_MIDDLE:
			baseLineType[0] = BaselineType.MIDDLE;
			return true;
		case TOKEN_AFTER_EDGE:
			baseLineType[0] = BaselineType.AFTER_EDGE;
			return true;
		case TOKEN_TEXT_AFTER_EDGE:
			baseLineType[0] = BaselineType.TEXT_AFTER_EDGE;
			return true;
		case TOKEN_IDEOGRAPHIC:
			baseLineType[0] = BaselineType.IDEOGRAPHIC;
			return true;
		case TOKEN_ALPHABETIC:
			baseLineType[0] = BaselineType.ALPHABETIC;
			return true;
		case TOKEN_HANGING:
			baseLineType[0] = BaselineType.HANGING;
			return true;
		case TOKEN_MATHEMATICAL:
			baseLineType[0] = BaselineType.MATHEMATICAL;
			return true;
		}
		baseLineType[0] = BaselineType.fromName(TokenType.UNKNOWN.label());
		return false;
	}

	@Override
	public String format(BaselineType baseLine)
	{
		switch (baseLine)
		{

		case AUTO:
			return "auto";
		case BASELINE:
			return "baseline";
		case BEFORE_EDGE:
			return "before-edge";
		case TEXT_BEFORE_EDGE:
			return "text-before-edge";
		case CENTRAL:
			return "central";
		case MIDDLE:
			return "middle";
		case AFTER_EDGE:
			return "after-edge";
		case TEXT_AFTER_EDGE:
			return "text-after-edge";
		case IDEOGRAPHIC:
			return "ideographic";
		case ALPHABETIC:
			return "alphabetic";
		case HANGING:
			return "hanging";
		case MATHEMATICAL:
			return "mathematical";
		default:
			throw new IllegalArgumentException("value");
		}
	}

	public AlignmentBaselineConverter()
	{
		super();
	}

	@Override
	public boolean tryParseString(String text, BaselineType[] baseLineType)
	{
		int index = BASELINE_KEYWORDS.indexOf(text.toLowerCase());
		switch (index)
		{
		case 0:
			baseLineType[0] = BaselineType.AUTO;
			return true;
		case 1:
			baseLineType[0] = BaselineType.BASELINE;
			return true;
		case 2:
			baseLineType[0] = BaselineType.BEFORE_EDGE;
			return true;
		case 3:
			baseLineType[0] = BaselineType.TEXT_BEFORE_EDGE;
			return true;
		case 4:
			baseLineType[0] = BaselineType.CENTRAL;
			return true;
		case 5:
			baseLineType[0] = BaselineType.MIDDLE;
			return true;
		case 6:
			baseLineType[0] = BaselineType.AFTER_EDGE;
			return true;
		case 7:
			baseLineType[0] = BaselineType.TEXT_AFTER_EDGE;
			return true;
		case 8:
			baseLineType[0] = BaselineType.IDEOGRAPHIC;
			return true;
		case 9:
			baseLineType[0] = BaselineType.ALPHABETIC;
			return true;
		case 10:
			baseLineType[0] = BaselineType.HANGING;
			return true;
		case 11:
			baseLineType[0] = BaselineType.MATHEMATICAL;
			return true;
		default:
			throw new IllegalArgumentException(ArgumentBuilder.xorDecode(""));
		}
	}
}
