/*
 * Keeps the margin property under TokenType2.OPTIONAL_MARGIN as an OptionalValue2, which
 * ArrayObjectParser reads from the tokens.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The margin property, a length, number or auto; its initial value is 0.
 */
public class MarginProperty extends TokenListBase<OptionalValue2> {
    private MarginProperty() {
    }

    public MarginProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.OPTIONAL_MARGIN, token, tokens);
    }

    public MarginProperty(OptionalValue2 value) {
        super(TokenType2.OPTIONAL_MARGIN, value);
    }

    public static MarginProperty createDefault() {
        // The default is the number 0, kind DefaultValues2.NUMBER, tied to an empty token because
        // it comes from no source text.
        return new MarginProperty(new OptionalValue2(Token.createEmpty(), new Operand2(0f, DefaultValues2.NUMBER)));
    }

    @Override
    public OptionalValue2 parseValues(IGenericList<Token> tokens) {
        // The parser is built from this property's token and the tokens given; its getValue yields
        // the parsed value.
        ArrayObjectParser parser = new ArrayObjectParser(this.getToken(), tokens);
        OptionalValue2 value = parser.getValue();
        // Stores the tokens the parser reports in place of the list given, so the property keeps
        // what the parser took.
        this.setTokens(parser.getTokens());
        return value;
    }

    @Override
    public TokenListBase<OptionalValue2> newInstance() {
        return new MarginProperty();
    }
}
