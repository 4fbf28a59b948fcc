package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The direction property, one keyword; its initial value is "ltr".
 */
public class DirectionProperty extends TokenListBase<Item<StyleData<String>>> {
    private DirectionProperty() {
    }

    public DirectionProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.DIRECTION, token, tokens);
    }

    public DirectionProperty(String value) {
        super(TokenType2.DIRECTION, new Item<StyleData<String>>(Token.createEmpty(), new StyleData<String>(value)));
    }

    public static DirectionProperty createDefault() {
        return new DirectionProperty("ltr");
    }

    @Override
    public Item<StyleData<String>> parseValues(IGenericList<Token> tokens) {
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new Item<StyleData<String>>(token, new StyleData<String>(token.getText()));
    }

    @Override
    public TokenListBase<Item<StyleData<String>>> newInstance() {
        return new DirectionProperty();
    }
}
