/*
 * A style property whose value is read from its tokens by an ArrayObjectParser.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A length, number or auto under its token type; its default holds no value.
 */
public class DefaultsProperty extends TokenListBase<OptionalValue2> {
    private DefaultsProperty() {
    }

    public DefaultsProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.DEFAULTS, token, tokens);
    }

    public DefaultsProperty(OptionalValue2 value) {
        super(TokenType2.DEFAULTS, value);
    }

    public static DefaultsProperty createDefault() {
        return new DefaultsProperty(OptionalValue2.createEmpty());
    }

    @Override
    public OptionalValue2 parseValues(IGenericList<Token> tokens) {
        // The parser reads the value from this property's token and the given tokens.
        ArrayObjectParser parser = new ArrayObjectParser(this.getToken(), tokens);
        OptionalValue2 value = parser.getValue();
        // Replaces this property's token list with the one the parser returns.
        this.setTokens(parser.getTokens());
        return value;
    }

    @Override
    public TokenListBase<OptionalValue2> newInstance() {
        // The private no-argument constructor is reachable only through here.
        return new DefaultsProperty();
    }
}
