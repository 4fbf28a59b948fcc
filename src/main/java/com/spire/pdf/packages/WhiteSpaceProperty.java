/*
 * Holds the CSS white-space property as a WhiteSpace that keeps its text unchecked. parseValues
 * takes the first token of the list, or the property's own token when the list is empty, and
 * createDefault gives "normal".
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The white-space property, kept as written; its initial value is "normal".
 */
public class WhiteSpaceProperty extends TokenListBase<WhiteSpace> {
    private WhiteSpaceProperty() {
    }

    public WhiteSpaceProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.WHITE_SPACE, token, tokens);
    }

    public WhiteSpaceProperty(WhiteSpace value) {
        super(TokenType2.WHITE_SPACE, value);
    }

    public static WhiteSpaceProperty createDefault() {
        return new WhiteSpaceProperty(new WhiteSpace("normal"));
    }

    @Override
    public WhiteSpace parseValues(IGenericList<Token> tokens) {
        // Only the first token's text is kept, and any later tokens are dropped.
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new WhiteSpace(token.getText());
    }

    @Override
    public TokenListBase<WhiteSpace> newInstance() {
        return new WhiteSpaceProperty();
    }
}
