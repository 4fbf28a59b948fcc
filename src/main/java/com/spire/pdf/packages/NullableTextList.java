/*
 * A token list of NullableText items. parseValues scans the given tokens with a TokenScanner
 * seeded by this list's own token, then wraps the scanned token as a single NullableText.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class NullableTextList extends TokenListBase<NullableText> {
    @Override
    public NullableText parseValues(IGenericList<Token> encodedTokens) {
        TokenScanner encoder = new TokenScanner(this.getToken(), encodedTokens);
        encoder.scan();
        return new NullableText(encoder.getToken());
    }

    /**
     * newInstance uses this to make a fresh list through the superclass's no-argument constructor.
     */
    private NullableTextList() {
    }

    /**
     * The parent passed here is the value from NullableText.createNull.
     */
    public static NullableTextList create() {
        return new NullableTextList(NullableText.createNull());
    }

    public NullableTextList(NullableText parent) {
        super(TokenType2.LIST, parent);
    }

    @Override
    public TokenListBase<NullableText> newInstance() {
        return new NullableTextList();
    }

    public NullableTextList(Token encodedToken, IGenericList<Token> decodedTokens) {
        super(TokenType2.LIST, encodedToken, decodedTokens);
    }
}
