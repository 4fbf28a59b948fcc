/*
 * Holds one keyword under token type FLEX, read as the text of a single token; the default keyword
 * is "none" with an empty token.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The box-shadow property, one keyword; its initial value is "none".
 */
public class ShadowValues extends TokenListBase<Item<StyleData<String>>> {
    private ShadowValues() {
    }

    public ShadowValues(Token token, IGenericList<Token> tokens) {
        super(TokenType2.FLEX, token, tokens);
    }

    public ShadowValues(String value) {
        super(TokenType2.FLEX, new Item<StyleData<String>>(Token.createEmpty(), new StyleData<String>(value)));
    }

    public static ShadowValues createDefault() {
        return new ShadowValues("none");
    }

    @Override
    public Item<StyleData<String>> parseValues(IGenericList<Token> tokens) {
        // An empty list reads the property's own token instead, and any tokens after the first are
        // ignored, so the value is always one token's text.
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new Item<StyleData<String>>(token, new StyleData<String>(token.getText()));
    }

    @Override
    public TokenListBase<Item<StyleData<String>>> newInstance() {
        // A blank instance from the private constructor, which sets nothing itself.
        return new ShadowValues();
    }
}
