/*
 * Keeps a style property under the OPERAND_D token type; its operands are read into an
 * OptionalValue2 by ArrayObjectParser, which is also given the property's own token.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A length, number or auto under its token type; its default holds no value.
 */
public class ValueNames extends TokenListBase<OptionalValue2> {
    private ValueNames() {
    }

    public ValueNames(Token token, IGenericList<Token> tokens) {
        super(TokenType2.OPERAND_D, token, tokens);
    }

    public ValueNames(OptionalValue2 value) {
        super(TokenType2.OPERAND_D, value);
    }

    public static ValueNames createDefault() {
        return new ValueNames(OptionalValue2.createEmpty());
    }

    @Override
    public OptionalValue2 parseValues(IGenericList<Token> tokens) {
        ArrayObjectParser parser = new ArrayObjectParser(this.getToken(), tokens);
        OptionalValue2 value = parser.getValue();
        // The parser's token list, taken after its value is read, replaces the argument as the
        // property's stored tokens.
        this.setTokens(parser.getTokens());
        return value;
    }

    @Override
    public TokenListBase<OptionalValue2> newInstance() {
        return new ValueNames();
    }
}
