/*
 * Token list of ValueToken entries tagged TokenType2.SEQUENCE. createDefault wraps an empty
 * ValueToken, newInstance produces a bare list through the private constructor, and parseValues
 * wraps the parsed tokens in a single ValueToken.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ValueSequence extends TokenListBase<ValueToken> {

    public static ValueSequence createDefault() {
        return new ValueSequence(ValueToken.empty());
    }

    private ValueSequence() {
    }

    /**
     * Gives the base class a fresh empty list of this same type.
     */
    @Override
    public TokenListBase<ValueToken> newInstance() {
        return new ValueSequence();
    }

    public ValueSequence(ValueToken valueToken) {
        super(TokenType2.SEQUENCE, valueToken);
    }

    @Override
    public ValueToken parseValues(IGenericList<Token> list) {
        if (list.size() == 0){
            try {
                throw new ParseException2(getToken());
            } catch (ParseException2 parseException2) {
                parseException2.printStackTrace();
            }
        }
        return new ValueToken(list);
    }

    public ValueSequence(Token position, IGenericList<Token> list) {
        super(TokenType2.SEQUENCE, position, list);
    }
}
