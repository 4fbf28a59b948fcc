/*
 * Holds one OptionalValue2 under INHERIT_BOUNDS. Parsing goes through an ArrayObjectParser, and
 * createDefault uses the empty value.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A length, number or auto under its token type; its default holds no value.
 */
public class ConditionChecks extends TokenListBase<OptionalValue2> {
    /**
     * Used only by newInstance, to make a blank list of the same kind.
     */
    private ConditionChecks() {
    }

    public ConditionChecks(Token token, IGenericList<Token> tokens) {
        super(TokenType2.INHERIT_BOUNDS, token, tokens);
    }

    public ConditionChecks(OptionalValue2 value) {
        super(TokenType2.INHERIT_BOUNDS, value);
    }

    public static ConditionChecks createDefault() {
        return new ConditionChecks(OptionalValue2.createEmpty());
    }

    @Override
    public OptionalValue2 parseValues(IGenericList<Token> tokens) {
        // The tokens the parser gives back replace this list's tokens before the value is
        // returned.
        ArrayObjectParser parser = new ArrayObjectParser(this.getToken(), tokens);
        OptionalValue2 value = parser.getValue();
        this.setTokens(parser.getTokens());
        return value;
    }

    @Override
    public TokenListBase<OptionalValue2> newInstance() {
        return new ConditionChecks();
    }
}
