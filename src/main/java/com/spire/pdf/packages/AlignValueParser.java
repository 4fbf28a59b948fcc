package com.spire.pdf.packages;

public class AlignValueParser extends ValueConverter<FlexAlignment>
{
    private static final StringIndex KEYWORDS = new StringIndex(
        "flex-start",
        "flex-end",
        "center",
        "baseline",
        "stretch");

    @Override
    public boolean tryParseToken(Token token, FlexAlignment[] value)
    {
        switch (token.getEncodingType())
        {
            case FLEX_START:
                value[0] = FlexAlignment.FLEX_START;
                return true;

            case FLEX_END:
                value[0] = FlexAlignment.FLEX_END;
                return true;

            case CENTER:
                value[0] = FlexAlignment.CENTER;
                return true;

            case BASELINE:
                value[0] = FlexAlignment.BASELINE;
                return true;

            case STRETCH:
                value[0] = FlexAlignment.STRETCH;
                return true;

        }

        value[0] = FlexAlignment.fromValue(TokenType.INITIAL.getValue());
        return false;
    }

    @Override
    public boolean tryParseString(String token, FlexAlignment[] value)
    {
        switch (KEYWORDS.indexOf(token.toLowerCase()))
        {
            case 0:
                value[0] = FlexAlignment.FLEX_START;
                return true;

            case 1:
                value[0] = FlexAlignment.FLEX_END;
                return true;

            case 2:
                value[0] = FlexAlignment.CENTER;
                return true;

            case 3:
                value[0] = FlexAlignment.BASELINE;
                return true;

            case 4:
                value[0] = FlexAlignment.STRETCH;
                return true;

        }

        throw new IllegalArgumentException("value");
    }

    @Override
    public String format(FlexAlignment value)
    {
        switch (value)
        {
            case FLEX_START:
                return "flex-start";

            case FLEX_END:
                return "flex-end";

            case CENTER:
                return "center";

            case BASELINE:
                return "baseline";

            case STRETCH:
                return "stretch";

        }

        throw new IllegalArgumentException("value");
    }
}
