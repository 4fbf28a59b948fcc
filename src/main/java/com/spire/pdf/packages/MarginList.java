/*
 * Keeps the margin property as a single keyword under TokenType2.MARGINS, parsed from the first
 * token's text and defaulting to "0" with an empty token.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The margin property, one keyword; its initial value is "0".
 */
public class MarginList extends TokenListBase<Item<StyleData<String>>> {
    /**
     * Used only by newInstance, which builds a blank copy for the base class to fill.
     */
    private MarginList() {
    }

    public MarginList(Token token, IGenericList<Token> tokens) {
        super(TokenType2.MARGINS, token, tokens);
    }

    public MarginList(String value) {
        super(TokenType2.MARGINS, new Item<StyleData<String>>(Token.createEmpty(), new StyleData<String>(value)));
    }

    public static MarginList createDefault() {
        return new MarginList("0");
    }

    @Override
    public Item<StyleData<String>> parseValues(IGenericList<Token> tokens) {
        // With no tokens, the property's own token is used instead, so an empty list still yields
        // a value whose text is that token's text.
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new Item<StyleData<String>>(token, new StyleData<String>(token.getText()));
    }

    @Override
    public TokenListBase<Item<StyleData<String>>> newInstance() {
        return new MarginList();
    }
}
