/*
 * Converts ScriptAlignment values to and from their text names "baseline", "sub" and "super".
 * Parsing takes either a lexer token or a raw string and writes the result into the first slot of
 * a one-element array. Formatting turns the enum back into a name.
 */
package com.spire.pdf.packages;

public class ScriptAlignmentConverter extends BaseConverter<ScriptAlignment>
{
    /**
     * The order here must match the case indices in tryParseString: 0 is baseline, 1 is sub, 2 is
     * super.
     */
    private static final StringIndex lookup = new StringIndex("baseline", "sub", "super");

    @Override
    public String format(ScriptAlignment value)
    {
        // A null value throws NullPointerException when the switch runs.
        switch (value)
        {
            case BASELINE:
                return "baseline";

            case SUB:
                return "sub";

            case SUPER:
                return "super";

            default:
                throw new IllegalArgumentException("value");
        }
    }

    @Override
    public boolean tryParseToken(Token token, ScriptAlignment[] value)
    {
        switch (token.getEncodingType())
        {
            case TOKEN_BASELINE:
                value[0] = ScriptAlignment.BASELINE;
                return true;

            case TOKEN_SUB:
                value[0] = ScriptAlignment.SUB;
                return true;

            case TOKEN_SUPER:
                value[0] = ScriptAlignment.SUPER;
                return true;

            // An unknown token type still leaves BASELINE in value[0], but the false return tells
            // callers that nothing matched.
            default:
                value[0] = ScriptAlignment.BASELINE;
                return false;
        }
    }

    @Override
    public boolean tryParseString(String token, ScriptAlignment[] value)
    {
        // The token is lowercased first, so "SUB" finds index 1. An unknown name throws here
        // instead of returning false.
        switch (lookup.indexOf(token.toLowerCase()))
        {
            case 0:
                value[0] = ScriptAlignment.BASELINE;
                return true;

            case 1:
                value[0] = ScriptAlignment.SUB;
                return true;

            case 2:
                value[0] = ScriptAlignment.SUPER;
                return true;

            default:
                throw new IllegalArgumentException(StringKeyB.decode(""));
        }
    }
}
