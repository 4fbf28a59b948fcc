package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The first longhand of the shorthand {@link TokenValueParser}, beside {@link PdfArray3} and
 * {@link ShadingToken}: a value read from one token; its initial value is the default token value.
 */
public class TokenEntry extends OperatorBase2<TokenValue> {
    @Override
    public TokenListBase<Item<TokenValue>> newInstance() {
        // A copy starts empty here; createCopy in TokenListBase then fills in its tokens, value
        // and parsed flag.
        return new TokenEntry();
    }

    public TokenEntry(Token token, Token[] values) {
        super(TokenType2.TOKEN_ENTRY, token, values);
    }

    public TokenEntry(Token token, IGenericList<Token> values) {
        super(TokenType2.TOKEN_ENTRY, token, values);
    }

    private TokenEntry() {
    }

    public static TokenEntry ofDefault() {
        // Built from a value, so it counts as parsed and never reads tokens.
        return new TokenEntry(TokenValue.create());
    }

    public TokenEntry(TokenValue value) {
        super(TokenType2.TOKEN_ENTRY, value);
    }
}
