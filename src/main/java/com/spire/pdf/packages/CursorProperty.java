/*
 * Keeps a token-list property tagged TokenType2.ACCESS_POLICY whose value is an AccessPolicy2
 * built from a single token; parseValues builds that value and newInstance supplies blank
 * instances.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The cursor property; its initial value is auto.
 */
public class CursorProperty extends TokenListBase<AccessPolicy2> {
    private CursorProperty() {
    }

    public CursorProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.ACCESS_POLICY, token, tokens);
    }

    public CursorProperty(AccessPolicy2 value) {
        super(TokenType2.ACCESS_POLICY, value);
    }

    public static CursorProperty createDefault() {
        return new CursorProperty(new AccessPolicy2(Token.createEmpty(), null));
    }

    @Override
    public AccessPolicy2 parseValues(IGenericList<Token> tokens) {
        // Only the first token counts; an empty list falls back to the property's own token.
        return new AccessPolicy2(tokens.size() > 0 ? tokens.get_Item(0) : this.getToken(), null);
    }

    @Override
    public TokenListBase<AccessPolicy2> newInstance() {
        return new CursorProperty();
    }
}
