/*
 * Keeps a style-index value as the raw text of one token, wrapped in a StyleIndex; createDefault
 * wraps null, and newInstance gives the base class an empty copy.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A value under its token type, kept as written; its default holds no text.
 */
public class FontsProperty extends TokenListBase<StyleIndex> {
    private FontsProperty() {
    }

    public FontsProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.STYLE_INDEX, token, tokens);
    }

    public FontsProperty(StyleIndex value) {
        super(TokenType2.STYLE_INDEX, value);
    }

    public static FontsProperty createDefault() {
        return new FontsProperty(new StyleIndex(null));
    }

    @Override
    public StyleIndex parseValues(IGenericList<Token> tokens) {
        // Only the first token is read, and any others are ignored; with none given, the value's
        // own token is used.
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new StyleIndex(token.getText());
    }

    @Override
    public TokenListBase<StyleIndex> newInstance() {
        return new FontsProperty();
    }
}
