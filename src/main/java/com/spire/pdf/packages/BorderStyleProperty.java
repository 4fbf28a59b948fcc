package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The border-style property, one keyword; its initial value is "none".
 */
public class BorderStyleProperty extends TokenListBase<Item<StyleData<String>>> {
    private BorderStyleProperty() {
    }

    public BorderStyleProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.BORDER_STYLE, token, tokens);
    }

    public BorderStyleProperty(String value) {
        super(TokenType2.BORDER_STYLE, new Item<StyleData<String>>(Token.createEmpty(), new StyleData<String>(value)));
    }

    public static BorderStyleProperty createDefault() {
        return new BorderStyleProperty("none");
    }

    @Override
    public Item<StyleData<String>> parseValues(IGenericList<Token> tokens) {
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new Item<StyleData<String>>(token, new StyleData<String>(token.getText()));
    }

    @Override
    public TokenListBase<Item<StyleData<String>>> newInstance() {
        return new BorderStyleProperty();
    }
}
