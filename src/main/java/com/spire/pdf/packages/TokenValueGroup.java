/*
 * Holds the content property's value as an Item that pairs a token with a ContentValue built from
 * all the property's value tokens. The default wraps ContentValue.createNormal under an empty
 * token. newInstance returns a blank instance made with the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The content property: all of its value tokens; its initial value is normal.
 */
public class TokenValueGroup extends TokenListBase<Item<ContentValue>> {
    private TokenValueGroup() {
    }

    public TokenValueGroup(Token token, IGenericList<Token> tokens) {
        super(TokenType2.CONTENT_STREAM, token, tokens);
    }

    public TokenValueGroup(ContentValue value) {
        super(TokenType2.CONTENT_STREAM, new Item<ContentValue>(Token.createEmpty(), value));
    }

    public static TokenValueGroup createDefault() {
        return new TokenValueGroup(ContentValue.createNormal());
    }

    @Override
    public Item<ContentValue> parseValues(IGenericList<Token> tokens) {
        // Every token goes into the ContentValue, not just the first, paired with this property's
        // own token.
        return new Item<ContentValue>(this.getToken(), new ContentValue(tokens));
    }

    @Override
    public TokenListBase<Item<ContentValue>> newInstance() {
        return new TokenValueGroup();
    }
}
