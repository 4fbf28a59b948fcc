/*
 * Holds the column-count style value as an Integer under its token type. parseValues reads the
 * first token's text, or the list's own token when the list is empty. createDefault wraps 1 under
 * an empty token.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The column-count property, one number; its initial value is 1.
 */
public class ColumnCountProperty extends TokenListBase<Item<StyleData<Integer>>> {
    private ColumnCountProperty() {
    }

    public ColumnCountProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.COLUMN_COUNT, token, tokens);
    }

    public ColumnCountProperty(Integer value) {
        super(TokenType2.COLUMN_COUNT, new Item<StyleData<Integer>>(Token.createEmpty(), new StyleData<Integer>(value)));
    }

    public static ColumnCountProperty createDefault() {
        return new ColumnCountProperty(1);
    }

    @Override
    public Item<StyleData<Integer>> parseValues(IGenericList<Token> tokens) {
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        // Integer.valueOf throws NumberFormatException for text that is not a plain decimal
        // integer, such as "auto" or "2.5". A token "3" gives 3.
        return new Item<StyleData<Integer>>(token, new StyleData<Integer>(Integer.valueOf(token.getText())));
    }

    @Override
    public TokenListBase<Item<StyleData<Integer>>> newInstance() {
        return new ColumnCountProperty();
    }
}
