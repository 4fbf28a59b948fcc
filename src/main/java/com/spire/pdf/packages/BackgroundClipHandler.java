package com.spire.pdf.packages;

public class BackgroundClipHandler extends ValueConverter<ClipMode>
{
    private static final StringIndex CLIP_KEYWORDS = new StringIndex("border-box", "padding-box", "content-box");

    @Override
    public boolean tryParseToken(Token token, ClipMode[] value)
    {
        switch (token.getEncodingType())
        {
            case IDENTIFIER:
                value[0] = ClipMode.BORDER_BOX;
                return true;
            case UNICODE:
                value[0] = ClipMode.PADDING_BOX;
                return true;
            case FUNCTION:
                value[0] = ClipMode.CONTENT_BOX;
                return true;
        }

        value[0] = ClipMode.valueOf(TokenType.KIND_187.getKindName());
        return false;
    }

    @Override
    public boolean tryParseString(String token, ClipMode[] value)
    {
        switch (CLIP_KEYWORDS.indexOf(token.toLowerCase()))
        {
            case 0:
                value[0] = ClipMode.BORDER_BOX;
                return true;

            case 1:
                value[0] = ClipMode.PADDING_BOX;
                return true;

            case 2:
                value[0] = ClipMode.CONTENT_BOX;
                return true;
        }

        throw new IllegalArgumentException("value");
    }

    @Override
    public String format(ClipMode value)
    {
        switch (value)
        {
            case BORDER_BOX:
                return "border-box";

            case PADDING_BOX:
                return "padding-box";

            case CONTENT_BOX:
                return "content-box";

            default:
                throw new IllegalArgumentException("value");
        }
    }
}
