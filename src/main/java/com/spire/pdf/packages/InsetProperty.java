/*
 * Declares the inset property as a token list of OptionalValue2 tagged OPTIONAL_INSET, built from
 * tokens or from a ready value; createDefault gives the empty value, and newInstance gives a blank
 * one through the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The inset property, a length, number or auto; its initial value is auto (no number).
 */
public class InsetProperty extends TokenListBase<OptionalValue2> {
    private InsetProperty() {
    }

    public InsetProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.OPTIONAL_INSET, token, tokens);
    }

    public InsetProperty(OptionalValue2 value) {
        super(TokenType2.OPTIONAL_INSET, value);
    }

    public static InsetProperty createDefault() {
        return new InsetProperty(OptionalValue2.createEmpty());
    }

    @Override
    public OptionalValue2 parseValues(IGenericList<Token> tokens) {
        // The parser reads the value from this property's token and the list, then its tokens
        // replace the stored ones.
        ArrayObjectParser parser = new ArrayObjectParser(this.getToken(), tokens);
        OptionalValue2 value = parser.getValue();
        this.setTokens(parser.getTokens());
        return value;
    }

    @Override
    public TokenListBase<OptionalValue2> newInstance() {
        return new InsetProperty();
    }
}
