/*
 * A LIST token list whose values parse to AutoValue. parseValues scans the tokens, keeps the
 * scanned list, and returns either the simple token alone or that token paired with an operand
 * parsed from it.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TokenListParser extends TokenListBase<AutoValue>
{
    private TokenListParser()
    {}

    public TokenListParser(Token t, IGenericList<Token> l)
    {
        super(TokenType2.LIST, t, l);
    }

    public static TokenListParser createEmpty()
    {
        return new TokenListParser(AutoValue.createAuto());
    }

    public TokenListParser(AutoValue pop)
    {
        super(TokenType2.LIST, pop);
    }

    @Override
    public AutoValue parseValues(IGenericList<Token> l)
    {
        TokenScanner r = new TokenScanner(getToken(), l);
        r.scan();
        setTokens(r.getTokens());
        // Only SIMPLE_TOKEN returns early; every other encoding goes on to operand parsing.
        switch(r.getToken().getEncodingType())
        {
            case SIMPLE_TOKEN:
                return new AutoValue(r.getToken());
        }
        OperandParser parser = new OperandParser();
        Operand2 o = null;
        Operand2[] ref = {o};
        // tryParse hands the operand back through the one-element array. On failure the error is
        // only printed, and the value is built with a null operand.
        boolean b = parser.tryParse(r.getToken(), ref);
        o = ref[0];

        if(!b) {
            try {
                throw new ParseException2(r.getToken());
            } catch (ParseException2 e) {
                e.printStackTrace();
            }
        }
        return new AutoValue(r.getToken(), o);
    }

    @Override
    public TokenListBase<AutoValue> newInstance()
    {
        return new TokenListParser();
    }
}
