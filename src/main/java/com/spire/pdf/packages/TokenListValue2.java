/*
 * Token-list value carrying a CoordinatePair. parseValues builds the pair from the tokens, empty()
 * supplies the zero pair, and newInstance returns a blank instance via the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TokenListValue2 extends TokenListBase<CoordinatePair> {

    private TokenListValue2() {
    }

    public TokenListValue2(CoordinatePair value) {
        super(TokenType2.TYPE_162, value);
    }

    public static TokenListValue2 empty() {
        return new TokenListValue2(CoordinatePair.zero());
    }

    @Override
    public TokenListBase<CoordinatePair> newInstance()
    {
        return new TokenListValue2();
    }

    @Override
    public CoordinatePair parseValues(IGenericList<Token> values) {
        // An empty token list only prints a stack trace, and a pair is still built from the empty
        // list.
        if(values.size() == 0) {
            try {
                throw new ParseException2(this.getToken());
            } catch (ParseException2 e) {
                e.printStackTrace();
            }
        }

        return new CoordinatePair(values);
    }

    public TokenListValue2(Token token, IGenericList<Token> values) {
        super(TokenType2.TYPE_162, token, values);

    }
}
