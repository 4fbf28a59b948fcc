/*
 * Wraps list-style-image as its raw token text. Parsing takes the first token, or falls back to
 * the property's own token, and stores that text unchanged. newInstance creates the blank instance
 * through the private constructor. createDefault builds "none" through the string constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The list-style-image property, kept as written (none, a url() or a gradient); its initial value
 * is "none".
 */
public class ListStyleImageProperty extends TokenListBase<Item<StyleData<String>>> {
    private ListStyleImageProperty() {
    }

    public ListStyleImageProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.LIST_STYLE_IMAGE, token, tokens);
    }

    public ListStyleImageProperty(Token token, Token[] tokens) {
        super(TokenType2.LIST_STYLE_IMAGE, token, tokens);
    }

    public ListStyleImageProperty(String value) {
        // A value given directly has no source token, so an empty token stands in beside it.
        super(TokenType2.LIST_STYLE_IMAGE, new Item<StyleData<String>>(Token.createEmpty(), new StyleData<String>(value)));
    }

    public static ListStyleImageProperty createDefault() {
        return new ListStyleImageProperty("none");
    }

    @Override
    public Item<StyleData<String>> parseValues(IGenericList<Token> tokens) {
        // With no value tokens, the property's own token supplies the text instead of failing on
        // index 0.
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new Item<StyleData<String>>(token, new StyleData<String>(token.getText()));
    }

    @Override
    public TokenListBase<Item<StyleData<String>>> newInstance() {
        return new ListStyleImageProperty();
    }
}
