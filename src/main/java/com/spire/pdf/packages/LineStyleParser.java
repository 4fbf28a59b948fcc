package com.spire.pdf.packages;

public class LineStyleParser extends ValueConverter<LineStyle>
{
    private static final StringIndex STYLE_NAMES = new StringIndex(
            new String[] {
                    "dashed",
                    "dotted",
                    "double",
                    "solid",
                    "wavy" });

    @Override
    public boolean tryParseToken(Token token, LineStyle[] value)
    {
        switch (token.getEncodingType()) {
            case TOKEN_DASHED:
                value[0] = LineStyle.DASHED;
                return true;
            case TOKEN_DOTTED:
                value[0] = LineStyle.DOTTED;
                return true;
            case TOKEN_DOUBLE:
                value[0] = LineStyle.DOUBLE;
                return true;
            case TOKEN_SOLID:
                value[0] = LineStyle.SOLID;
                return true;
            case TOKEN_WAVY:
                value[0] = LineStyle.WAVY;
                return true;
        }

        value[0] = LineStyle.DOTTED;
        return false;
    }

    @Override
    public boolean tryParseString(String token, LineStyle[] value)
    {
        switch (STYLE_NAMES.indexOf(token.toLowerCase())) {
            case 0:
                value[0] = LineStyle.DASHED;
                return true;
            case 1:
                value[0] = LineStyle.DOTTED;
                return true;
            case 2:
                value[0] = LineStyle.DOUBLE;
                return true;
            case 3:
                value[0] = LineStyle.SOLID;
                return true;
            case 4:
                value[0] = LineStyle.WAVY;
                return true;
        }
        throw new IllegalArgumentException("value");
    }

    @Override
    public String format(LineStyle value)
    {
        switch (value) {
            case DASHED:
                return "dashed";
            case DOTTED:
                return "dotted";
            case DOUBLE:
                return "double";
            case SOLID:
                return "solid";
            case WAVY:
                return "wavy";
        }
        throw new IllegalArgumentException("value");
    }
}
