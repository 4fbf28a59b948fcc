package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The outline-style property, one keyword; its initial value is "none".
 */
public class OutlineStyleProperty extends TokenListBase<Item<StyleData<String>>> {
    private OutlineStyleProperty() {
    }

    public OutlineStyleProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.OUTLINE_STYLE, token, tokens);
    }

    public OutlineStyleProperty(String value) {
        super(TokenType2.OUTLINE_STYLE, new Item<StyleData<String>>(Token.createEmpty(), new StyleData<String>(value)));
    }

    public static OutlineStyleProperty createDefault() {
        return new OutlineStyleProperty("none");
    }

    @Override
    public Item<StyleData<String>> parseValues(IGenericList<Token> tokens) {
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new Item<StyleData<String>>(token, new StyleData<String>(token.getText()));
    }

    @Override
    public TokenListBase<Item<StyleData<String>>> newInstance() {
        return new OutlineStyleProperty();
    }
}
