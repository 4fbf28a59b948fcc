/*
 * Holds one style value under the OPTIONAL_VALUE token type as the raw text of its token, wrapped
 * in an OptionalValue.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A value under its token type, kept as written; its default holds no text.
 */
public class OptionalValueProperty extends TokenListBase<OptionalValue> {
    private OptionalValueProperty() {
    }

    public OptionalValueProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.OPTIONAL_VALUE, token, tokens);
    }

    public OptionalValueProperty(OptionalValue value) {
        super(TokenType2.OPTIONAL_VALUE, value);
    }

    /**
     * The default wraps null text, so its toString gives null.
     */
    public static OptionalValueProperty createDefault() {
        return new OptionalValueProperty(new OptionalValue(null));
    }

    @Override
    public OptionalValue parseValues(IGenericList<Token> tokens) {
        // An empty token list falls back to the property's own token, and only the first token's
        // text is kept.
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new OptionalValue(token.getText());
    }

    @Override
    public TokenListBase<OptionalValue> newInstance() {
        return new OptionalValueProperty();
    }
}
