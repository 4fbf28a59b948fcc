/*
 * Parses a font-size-adjust token into a float kept in a StyleData item. createDefault gives 0,
 * and newInstance gives a blank property of the same kind.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The font-size-adjust property, one number; its initial value is 0.
 */
public class FontSizeAdjustProperty extends TokenListBase<Item<StyleData<Float>>> {
    private FontSizeAdjustProperty() {
    }

    public FontSizeAdjustProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.FONT_SIZE_ADJUST, token, tokens);
    }

    public FontSizeAdjustProperty(Float value) {
        super(TokenType2.FONT_SIZE_ADJUST, new Item<StyleData<Float>>(Token.createEmpty(), new StyleData<Float>(value)));
    }

    public static FontSizeAdjustProperty createDefault() {
        return new FontSizeAdjustProperty(0f);
    }

    @Override
    public Item<StyleData<Float>> parseValues(IGenericList<Token> tokens) {
        // Only the first token of the list is read; when the list is empty, the property's own
        // token is used instead.
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        Float value;
        try {
            value = Float.valueOf(token.getText());
        } catch (NumberFormatException e) {
            value = 0f;
        }
        return new Item<StyleData<Float>>(token, new StyleData<Float>(value));
    }

    @Override
    public TokenListBase<Item<StyleData<Float>>> newInstance() {
        return new FontSizeAdjustProperty();
    }
}
