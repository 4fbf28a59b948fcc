/*
 * Holds the z-index property as a token list of the STACK_ORDER kind. Its value is a StackOrder
 * that keeps the text of a single token, and the default is "auto".
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The z-index property, kept as written; its initial value is "auto".
 */
public class StackOrderProperty extends TokenListBase<StackOrder> {
    /**
     * Only newInstance calls this, to make blank copies.
     */
    private StackOrderProperty() {
    }

    public StackOrderProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.STACK_ORDER, token, tokens);
    }

    public StackOrderProperty(StackOrder value) {
        super(TokenType2.STACK_ORDER, value);
    }

    public static StackOrderProperty createDefault() {
        return new StackOrderProperty(new StackOrder("auto"));
    }

    @Override
    public StackOrder parseValues(IGenericList<Token> tokens) {
        // Only the first token counts: for the tokens [5, x] the value is "5". With no tokens, the
        // property's own token gives the text.
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new StackOrder(token.getText());
    }

    @Override
    public TokenListBase<StackOrder> newInstance() {
        return new StackOrderProperty();
    }
}
