/*
 * A token list whose value is an optional length, number or auto, always created under token type
 * OPERAND_C. Parsing goes through ArrayObjectParser, which yields the value and the tokens this
 * list keeps.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A length, number or auto under its token type; its default holds no value.
 */
public class Rules extends TokenListBase<OptionalValue2> {
    private Rules() {
    }

    public Rules(Token token, IGenericList<Token> tokens) {
        super(TokenType2.OPERAND_C, token, tokens);
    }

    public Rules(OptionalValue2 value) {
        super(TokenType2.OPERAND_C, value);
    }

    public static Rules empty() {
        return new Rules(OptionalValue2.createEmpty());
    }

    @Override
    public OptionalValue2 parseValues(IGenericList<Token> tokens) {
        // Parsing has a side effect: setTokens replaces this list's tokens with the ones the
        // parser returns.
        ArrayObjectParser parser = new ArrayObjectParser(this.getToken(), tokens);
        OptionalValue2 value = parser.getValue();
        this.setTokens(parser.getTokens());
        return value;
    }

    @Override
    public TokenListBase<OptionalValue2> newInstance() {
        return new Rules();
    }
}
