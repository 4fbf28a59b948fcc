package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The unicode-bidi property, one keyword; its initial value is "normal".
 */
public class UnicodeBidiProperty extends TokenListBase<Item<StyleData<String>>> {
    private UnicodeBidiProperty() {
    }

    public UnicodeBidiProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.UNICODE_BIDI, token, tokens);
    }

    public UnicodeBidiProperty(String value) {
        super(TokenType2.UNICODE_BIDI, new Item<StyleData<String>>(Token.createEmpty(), new StyleData<String>(value)));
    }

    public static UnicodeBidiProperty createDefault() {
        return new UnicodeBidiProperty("normal");
    }

    @Override
    public Item<StyleData<String>> parseValues(IGenericList<Token> tokens) {
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new Item<StyleData<String>>(token, new StyleData<String>(token.getText()));
    }

    @Override
    public TokenListBase<Item<StyleData<String>>> newInstance() {
        return new UnicodeBidiProperty();
    }
}
