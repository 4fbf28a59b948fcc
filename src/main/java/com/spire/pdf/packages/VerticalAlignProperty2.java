package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The vertical-align property, one keyword; its initial value is "baseline".
 */
public class VerticalAlignProperty2 extends TokenListBase<Item<StyleData<String>>> {
    private VerticalAlignProperty2() {
    }

    public VerticalAlignProperty2(Token token, IGenericList<Token> tokens) {
        super(TokenType2.VERTICAL_ALIGN, token, tokens);
    }

    public VerticalAlignProperty2(String value) {
        super(TokenType2.VERTICAL_ALIGN, new Item<StyleData<String>>(Token.createEmpty(), new StyleData<String>(value)));
    }

    public static VerticalAlignProperty2 createDefault() {
        return new VerticalAlignProperty2("baseline");
    }

    @Override
    public Item<StyleData<String>> parseValues(IGenericList<Token> tokens) {
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new Item<StyleData<String>>(token, new StyleData<String>(token.getText()));
    }

    @Override
    public TokenListBase<Item<StyleData<String>>> newInstance() {
        return new VerticalAlignProperty2();
    }
}
