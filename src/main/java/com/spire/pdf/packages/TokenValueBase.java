package com.spire.pdf.packages;

/**
 * The base of a style value read from one token that may be left empty.
 */
public abstract class TokenValueBase extends OptionalBox {
    /**
     * The token is handed to OptionalBox unchanged.
     */
    protected TokenValueBase(Token token) {
        super(token);
    }
}
