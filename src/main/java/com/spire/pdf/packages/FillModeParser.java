package com.spire.pdf.packages;

public class FillModeParser extends ValueConverter<FillMode> {

    public FillModeParser() {
    }

    /**
     * attempts to parse token as an FillMode
     * @param token the token to parse
     * @param resultValue the resulting value
     * @return true if successful else false
     */
    @Override
    public boolean tryParseToken(final Token token, FillMode[] resultValue)
    {
        switch (token.getEncodingType()) {
            case TOKEN_NONE:
                resultValue[0] = FillMode.NONE;
                return true;

            case TOKEN_FORWARDS:
                resultValue[0] = FillMode.FORWARDS;
                return true;

            case TOKEN_BACKWARDS:
                resultValue[0] = FillMode.BACKWARDS;
                return true;

            case TOKEN_BOTH:
                resultValue[0] = FillMode.BOTH;
                return true;

            default:
                resultValue[0] = FillMode.fromName(TokenType.UNKNOWN.getName());
                return false;
        }
    }

    @Override
    public boolean tryParseString(String token, FillMode[] resultValue)
    {
        String s = token.toLowerCase();
        int tokenIndex = fillModeNames.indexOf(s);
        switch (tokenIndex) {
            case 0: // "none"
                resultValue[0] = FillMode.NONE;
                return true;

            case 1: // "forwards"
                resultValue[0] = FillMode.FORWARDS;
                return true;

            case 2: // "backwards"
                resultValue[0] = FillMode.BACKWARDS;
                return true;

            case 3: // "both"
                resultValue[0] = FillMode.BOTH;
                return true;

            default:
                throw new IllegalArgumentException(MessageDecoder.decodeMessage(""));
        }
    }

    @Override
    public String format(FillMode value)
    {
        switch (value) {
            case NONE:
                return "none";

            case FORWARDS:
                return "forwards";

            case BACKWARDS:
                return "backwards";

            case BOTH:
                return "both";

            default:
                throw new IllegalArgumentException("value");
        }


    }

    private static final StringIndex fillModeNames = new StringIndex
            ("none",
                    "forwards",
                    "backwards",
                    "both"
            );
}
