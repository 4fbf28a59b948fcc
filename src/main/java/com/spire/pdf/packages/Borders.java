/*
 * Holds one keyword under token type GEOMETRY as an Item that pairs a token with StyleData of its
 * text. A value built directly gets an empty token, and the default's keyword is null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * One keyword under its token type; its default holds no value.
 */
public class Borders extends TokenListBase<Item<StyleData<String>>> {
    private Borders() {
    }

    public Borders(Token token, IGenericList<Token> tokens) {
        super(TokenType2.GEOMETRY, token, tokens);
    }

    public Borders(String value) {
        super(TokenType2.GEOMETRY, new Item<StyleData<String>>(Token.createEmpty(), new StyleData<String>(value)));
    }

    public static Borders createDefault() {
        // Passing null gives StyleData holding a null string under an empty token, not an empty
        // keyword.
        return new Borders(null);
    }

    @Override
    public Item<StyleData<String>> parseValues(IGenericList<Token> tokens) {
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        // The chosen token is kept in the item beside its text; an empty list uses the property's
        // own token.
        return new Item<StyleData<String>>(token, new StyleData<String>(token.getText()));
    }

    @Override
    public TokenListBase<Item<StyleData<String>>> newInstance() {
        return new Borders();
    }
}
