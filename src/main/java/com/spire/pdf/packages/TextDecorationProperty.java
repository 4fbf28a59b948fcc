package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The text-decoration property, one keyword; its initial value is "none".
 */
public class TextDecorationProperty extends TokenListBase<Item<StyleData<String>>> {
    private TextDecorationProperty() {
    }

    public TextDecorationProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.TEXT_DECORATION, token, tokens);
    }

    public TextDecorationProperty(String value) {
        super(TokenType2.TEXT_DECORATION, new Item<StyleData<String>>(Token.createEmpty(), new StyleData<String>(value)));
    }

    public static TextDecorationProperty createDefault() {
        return new TextDecorationProperty("none");
    }

    @Override
    public Item<StyleData<String>> parseValues(IGenericList<Token> tokens) {
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new Item<StyleData<String>>(token, new StyleData<String>(token.getText()));
    }

    @Override
    public TokenListBase<Item<StyleData<String>>> newInstance() {
        return new TextDecorationProperty();
    }
}
