/*
 * Holds the CSS grid property as one keyword kept as a string, with "none" as the value from
 * createDefault.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The grid property, one keyword; its initial value is "none".
 */
public class GridProperty extends TokenListBase<Item<StyleData<String>>> {
    private GridProperty() {
    }

    public GridProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.GRID, token, tokens);
    }

    public GridProperty(String value) {
        super(TokenType2.GRID, new Item<StyleData<String>>(Token.createEmpty(), new StyleData<String>(value)));
    }

    public static GridProperty createDefault() {
        return new GridProperty("none");
    }

    @Override
    public Item<StyleData<String>> parseValues(IGenericList<Token> tokens) {
        // Only the first token counts, so the tokens "a b" give "a"; an empty list falls back to
        // the property's own token.
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new Item<StyleData<String>>(token, new StyleData<String>(token.getText()));
    }

    @Override
    public TokenListBase<Item<StyleData<String>>> newInstance() {
        // The private constructor gives an empty instance for the base class to fill.
        return new GridProperty();
    }
}
