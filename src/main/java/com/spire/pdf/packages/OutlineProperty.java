/*
 * Holds the outline shorthand under TokenType2.OUTLINE as one token's text, not split into parts.
 * The default is the text none.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The outline property, kept as written; its initial value is "none".
 */
public class OutlineProperty extends TokenListBase<OutlineValue> {
    private OutlineProperty() {
    }

    public OutlineProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.OUTLINE, token, tokens);
    }

    public OutlineProperty(OutlineValue value) {
        super(TokenType2.OUTLINE, value);
    }

    public static OutlineProperty createDefault() {
        return new OutlineProperty(new OutlineValue("none"));
    }

    @Override
    public OutlineValue parseValues(IGenericList<Token> tokens) {
        // Only one token's text is kept: the first of the list, or the property's own token when
        // the list is empty.
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new OutlineValue(token.getText());
    }

    @Override
    public TokenListBase<OutlineValue> newInstance() {
        return new OutlineProperty();
    }
}
