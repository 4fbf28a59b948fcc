package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The quotes property, a length, number or auto; its initial value is auto (no number).
 */
public class Quotes extends TokenListBase<OptionalValue2> {
    private Quotes() {
    }

    public Quotes(Token token, IGenericList<Token> tokens) {
        super(TokenType2.OPERAND_E, token, tokens);
    }

    public Quotes(OptionalValue2 value) {
        super(TokenType2.OPERAND_E, value);
    }

    public static Quotes createDefault() {
        return new Quotes(OptionalValue2.createEmpty());
    }

    @Override
    public OptionalValue2 parseValues(IGenericList<Token> tokens) {
        ArrayObjectParser parser = new ArrayObjectParser(this.getToken(), tokens);
        OptionalValue2 value = parser.getValue();
        this.setTokens(parser.getTokens());
        return value;
    }

    @Override
    public TokenListBase<OptionalValue2> newInstance() {
        return new Quotes();
    }
}
