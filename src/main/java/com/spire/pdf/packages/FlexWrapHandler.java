package com.spire.pdf.packages;

/**
 * Converts flex-wrap values to and from tokens and strings
 * 
 */
public class FlexWrapHandler extends ValueConverter<FlexWrap>
{
    private final static StringIndex KEYWORDS = new StringIndex("nowrap", "wrap", "wrap-reverse");
    /**
     * Gets a value from a token
     * 
     * @param token
     *            The token to get the value from
     * @param value
     *            On return contains the value
     * @return The success of the operation
     */
    @Override
    public boolean tryRead(Token token, FlexWrap[] value)
    {
        switch (token.getEncodingType())
        {
            case TOKEN_NOWRAP:
                value[0] = FlexWrap.NOWRAP;
                return true;
            case TOKEN_WRAP:
                value[0] = FlexWrap.WRAP;
                return true;
            case TOKEN_WRAP_REVERSE:
                value[0] = FlexWrap.WRAP_REVERSE;
                return true;
            default:
                value[0] = FlexWrap.NOWRAP;
                return false;
        }
    }
    /**
     * Formats a value to a string
     * 
     * @param value
     *            The value to format
     * @return The resulting string
     */
    @Override
    public String format(FlexWrap value)
    {
        switch (value)
        {
            case NOWRAP:
                return "nowrap";
            case WRAP:
                return "wrap";
            case WRAP_REVERSE:
                return "wrap-reverse";
            default:
                throw new IllegalArgumentException("value");
        }
    }
    /**
     * Gets a value from a string
     * 
     * @param token
     *            The token to get the value from
     * @param value
     *            On return contains the value
     * @return The success of the operation
     */
    @Override
    public boolean tryParse(String token, FlexWrap[] value)
    {
        switch (KEYWORDS.indexOf(token.toLowerCase()))
        {
            case 0:
                value[0] = FlexWrap.NOWRAP;
                return true;
            case 1:
                value[0] = FlexWrap.WRAP;
                return true;
            case 2:
                value[0] = FlexWrap.WRAP_REVERSE;
                return true;
            default:
                throw new IllegalArgumentException("value");
        }
    }
}
