/*
 * Holds a single string keyword under token type COLUMN. parseValues keeps only the text of the
 * first token, falling back to the instance's own token when the list is empty. The string
 * constructor pairs its value with an empty token.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * One keyword under its token type; its default holds no value.
 */
public class ValueGroup2 extends TokenListBase<Item<StyleData<String>>> {
    private ValueGroup2() {
    }

    public ValueGroup2(Token token, IGenericList<Token> tokens) {
        super(TokenType2.COLUMN, token, tokens);
    }

    public ValueGroup2(String value) {
        super(TokenType2.COLUMN, new Item<StyleData<String>>(Token.createEmpty(), new StyleData<String>(value)));
    }

    public static ValueGroup2 createDefault() {
        // The null goes straight into the StyleData, so the default wraps a null string.
        return new ValueGroup2(null);
    }

    @Override
    public Item<StyleData<String>> parseValues(IGenericList<Token> tokens) {
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new Item<StyleData<String>>(token, new StyleData<String>(token.getText()));
    }

    @Override
    public TokenListBase<Item<StyleData<String>>> newInstance() {
        // The private no-arg constructor leaves every field at TokenListBase's defaults.
        return new ValueGroup2();
    }
}
