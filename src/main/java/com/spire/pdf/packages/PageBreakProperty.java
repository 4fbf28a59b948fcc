package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The page-break-before property, one keyword; its initial value is "auto".
 */
public class PageBreakProperty extends TokenListBase<Item<StyleData<String>>> {
    private PageBreakProperty() {
    }

    public PageBreakProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.PAGE_BREAK, token, tokens);
    }

    public PageBreakProperty(String value) {
        super(TokenType2.PAGE_BREAK, new Item<StyleData<String>>(Token.createEmpty(), new StyleData<String>(value)));
    }

    public static PageBreakProperty createDefault() {
        return new PageBreakProperty("auto");
    }

    @Override
    public Item<StyleData<String>> parseValues(IGenericList<Token> tokens) {
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new Item<StyleData<String>>(token, new StyleData<String>(token.getText()));
    }

    @Override
    public TokenListBase<Item<StyleData<String>>> newInstance() {
        return new PageBreakProperty();
    }
}
