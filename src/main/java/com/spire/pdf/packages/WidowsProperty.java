/*
 * Holds the CSS widows property as an Item that pairs a token with a StyleData integer.
 * parseValues reads the first token, or the property's own token when the list is empty.
 * createDefault gives 2 under an empty token.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The widows property, one number; its initial value is 2.
 */
public class WidowsProperty extends TokenListBase<Item<StyleData<Integer>>> {
    private WidowsProperty() {
    }

    public WidowsProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.WIDOWS, token, tokens);
    }

    public WidowsProperty(Integer value) {
        super(TokenType2.WIDOWS, new Item<StyleData<Integer>>(Token.createEmpty(), new StyleData<Integer>(value)));
    }

    public static WidowsProperty createDefault() {
        return new WidowsProperty(2);
    }

    @Override
    public Item<StyleData<Integer>> parseValues(IGenericList<Token> tokens) {
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        // Integer.valueOf throws NumberFormatException for text that is not a plain integer, such
        // as "2.5" or "inherit".
        return new Item<StyleData<Integer>>(token, new StyleData<Integer>(Integer.valueOf(token.getText())));
    }

    @Override
    public TokenListBase<Item<StyleData<Integer>>> newInstance() {
        return new WidowsProperty();
    }
}
