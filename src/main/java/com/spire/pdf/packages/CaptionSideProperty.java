package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The caption-side property, one keyword; its initial value is "top".
 */
public class CaptionSideProperty extends TokenListBase<Item<StyleData<String>>> {
    private CaptionSideProperty() {
    }

    public CaptionSideProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.CAPTION_SIDE, token, tokens);
    }

    public CaptionSideProperty(String value) {
        super(TokenType2.CAPTION_SIDE, new Item<StyleData<String>>(Token.createEmpty(), new StyleData<String>(value)));
    }

    public static CaptionSideProperty createDefault() {
        return new CaptionSideProperty("top");
    }

    @Override
    public Item<StyleData<String>> parseValues(IGenericList<Token> tokens) {
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new Item<StyleData<String>>(token, new StyleData<String>(token.getText()));
    }

    @Override
    public TokenListBase<Item<StyleData<String>>> newInstance() {
        return new CaptionSideProperty();
    }
}
