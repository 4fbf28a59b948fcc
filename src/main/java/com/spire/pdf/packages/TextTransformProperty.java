package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The text-transform property, one keyword; its initial value is "none".
 */
public class TextTransformProperty extends TokenListBase<Item<StyleData<String>>> {
    private TextTransformProperty() {
    }

    public TextTransformProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.TEXT_TRANSFORM, token, tokens);
    }

    public TextTransformProperty(String value) {
        super(TokenType2.TEXT_TRANSFORM, new Item<StyleData<String>>(Token.createEmpty(), new StyleData<String>(value)));
    }

    public static TextTransformProperty createDefault() {
        return new TextTransformProperty("none");
    }

    @Override
    public Item<StyleData<String>> parseValues(IGenericList<Token> tokens) {
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new Item<StyleData<String>>(token, new StyleData<String>(token.getText()));
    }

    @Override
    public TokenListBase<Item<StyleData<String>>> newInstance() {
        return new TextTransformProperty();
    }
}
