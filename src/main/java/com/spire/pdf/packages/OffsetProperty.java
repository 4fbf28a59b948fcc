/*
 * Holds the OPTIONAL_OFFSET token-list property as an OptionalValue2. parseValues reads the value
 * by passing the property's own token and the given tokens to ArrayObjectParser. newInstance gives
 * an instance made with the private constructor, with no token or value set.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The offset property, a length, number or auto; its initial value is auto (no number).
 */
public class OffsetProperty extends TokenListBase<OptionalValue2> {
    private OffsetProperty() {
    }

    public OffsetProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.OPTIONAL_OFFSET, token, tokens);
    }

    public OffsetProperty(OptionalValue2 value) {
        super(TokenType2.OPTIONAL_OFFSET, value);
    }

    public static OffsetProperty createDefault() {
        return new OffsetProperty(OptionalValue2.createEmpty());
    }

    @Override
    public OptionalValue2 parseValues(IGenericList<Token> tokens) {
        ArrayObjectParser parser = new ArrayObjectParser(this.getToken(), tokens);
        OptionalValue2 value = parser.getValue();
        // Keeps the tokens the parser gives back in place of the ones passed in, then returns the
        // parsed value.
        this.setTokens(parser.getTokens());
        return value;
    }

    @Override
    public TokenListBase<OptionalValue2> newInstance() {
        return new OffsetProperty();
    }
}
