/*
 * Holds one keyword of the GRADIENT_3 token type as a string, parsed from the first token given
 * or, when the list is empty, from the property's own token.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * One keyword under its token type; its default holds no value.
 */
public class GradientProperty extends TokenListBase<Item<StyleData<String>>> {
    /**
     * Left for newInstance, which makes an empty instance of the same kind.
     */
    private GradientProperty() {
    }

    public GradientProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.GRADIENT_3, token, tokens);
    }

    public GradientProperty(String value) {
        super(TokenType2.GRADIENT_3, new Item<StyleData<String>>(Token.createEmpty(), new StyleData<String>(value)));
    }

    public static GradientProperty createDefault() {
        // The default wraps a null string, so it holds no keyword.
        return new GradientProperty(null);
    }

    @Override
    public Item<StyleData<String>> parseValues(IGenericList<Token> tokens) {
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new Item<StyleData<String>>(token, new StyleData<String>(token.getText()));
    }

    @Override
    public TokenListBase<Item<StyleData<String>>> newInstance() {
        return new GradientProperty();
    }
}
