package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ValueSequence extends ParserBase<ValueToken> {

    public static ValueSequence createDefault() {
        return new ValueSequence(ValueToken.empty());
    }

    private ValueSequence() {
    }

    @Override
    public ParserBase<ValueToken> newEmpty() {
        return new ValueSequence();
    }

    public ValueSequence(ValueToken valueToken) {
        super(TokenType.SEQUENCE, valueToken);
    }

    @Override
    public ValueToken fromList(IGenericList<Token> list) {
        if (list.size() == 0){
            try {
                throw new ParseException2(getErrorMessage());
            } catch (ParseException2 parseException2) {
                parseException2.printStackTrace();
            }
        }
        return new ValueToken(list);
    }

    public ValueSequence(Token position, IGenericList<Token> list) {
        super(TokenType.SEQUENCE, position, list);
    }
}
