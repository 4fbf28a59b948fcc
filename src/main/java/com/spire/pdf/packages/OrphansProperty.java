/*
 * Holds the orphans count as an Integer, paired with the token it was read from.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The orphans property, one number; its initial value is 2.
 */
public class OrphansProperty extends TokenListBase<Item<StyleData<Integer>>> {
    private OrphansProperty() {
    }

    public OrphansProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.ORPHANS, token, tokens);
    }

    public OrphansProperty(Integer value) {
        // A value given directly has no source text, so it is paired with an empty token.
        super(TokenType2.ORPHANS, new Item<StyleData<Integer>>(Token.createEmpty(), new StyleData<Integer>(value)));
    }

    public static OrphansProperty createDefault() {
        return new OrphansProperty(2);
    }

    @Override
    public Item<StyleData<Integer>> parseValues(IGenericList<Token> tokens) {
        // Only the first token counts, or the property's own token when the list is empty. Its
        // text must be a decimal integer: "3" gives 3, while other text makes Integer.valueOf
        // throw NumberFormatException.
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new Item<StyleData<Integer>>(token, new StyleData<Integer>(Integer.valueOf(token.getText())));
    }

    @Override
    public TokenListBase<Item<StyleData<Integer>>> newInstance() {
        return new OrphansProperty();
    }
}
