/*
 * Holds the text-align keyword as a string wrapped in StyleData, taken from parsed tokens or given
 * directly; newInstance gives a blank instance for the base to fill.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The text-align property, one keyword; its initial value is "start".
 */
public class TextAlignProperty extends TokenListBase<Item<StyleData<String>>> {
    private TextAlignProperty() {
    }

    public TextAlignProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.SPACING, token, tokens);
    }

    public TextAlignProperty(String value) {
        super(TokenType2.SPACING, new Item<StyleData<String>>(Token.createEmpty(), new StyleData<String>(value)));
    }

    public static TextAlignProperty createDefault() {
        return new TextAlignProperty("start");
    }

    @Override
    public Item<StyleData<String>> parseValues(IGenericList<Token> tokens) {
        // With no tokens the property's own token stands as the value, so an empty list still
        // yields an item; the keyword is kept as written, unchecked.
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new Item<StyleData<String>>(token, new StyleData<String>(token.getText()));
    }

    @Override
    public TokenListBase<Item<StyleData<String>>> newInstance() {
        return new TextAlignProperty();
    }
}
