/*
 * Keeps a style property under the IMAGE token type, whose value is an ImageValue built from the
 * text of one token.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A value under its token type, kept as written; its default holds no text.
 */
public class ValueWrapperProperty extends TokenListBase<ImageValue> {
    private ValueWrapperProperty() {
    }

    public ValueWrapperProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.IMAGE, token, tokens);
    }

    public ValueWrapperProperty(ImageValue value) {
        super(TokenType2.IMAGE, value);
    }

    public static ValueWrapperProperty createDefault() {
        return new ValueWrapperProperty(new ImageValue(null));
    }

    @Override
    public ImageValue parseValues(IGenericList<Token> tokens) {
        // Only the first operand is read, so any later ones are ignored; with no operands, the
        // property's own token supplies the text.
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new ImageValue(token.getText());
    }

    @Override
    public TokenListBase<ImageValue> newInstance() {
        return new ValueWrapperProperty();
    }
}
