/*
 * Wraps the text of one value token of a line-height declaration in a LineHeight, with no unit
 * check or conversion, so values such as normal, 1.5 or 20px pass through as written.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The line-height property, kept as written; its initial value is "normal".
 */
public class LineHeightProperty extends TokenListBase<LineHeight> {
    private LineHeightProperty() {
    }

    public LineHeightProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.LINE_HEIGHT, token, tokens);
    }

    public LineHeightProperty(LineHeight value) {
        super(TokenType2.LINE_HEIGHT, value);
    }

    public static LineHeightProperty createDefault() {
        return new LineHeightProperty(new LineHeight("normal"));
    }

    @Override
    public LineHeight parseValues(IGenericList<Token> tokens) {
        // Only the first token's text is kept and any later tokens are ignored; an empty list
        // falls back to the declaration's own token.
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new LineHeight(token.getText());
    }

    @Override
    public TokenListBase<LineHeight> newInstance() {
        return new LineHeightProperty();
    }
}
