/*
 * Holds a PdfToken under the TOKEN type. parseValues keeps only the first token: tokens [a, b]
 * give a PdfToken of a. An empty list falls back to this object's own token. empty() wraps a
 * PdfToken made with no arguments.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A value under its token type.
 */
public class Tokens extends TokenListBase<PdfToken> {
    private Tokens() {
    }

    public Tokens(Token token, IGenericList<Token> tokens) {
        super(TokenType2.TOKEN, token, tokens);
    }

    public Tokens(PdfToken value) {
        super(TokenType2.TOKEN, value);
    }

    public static Tokens empty() {
        return new Tokens(new PdfToken());
    }

    @Override
    public PdfToken parseValues(IGenericList<Token> tokens) {
        return new PdfToken(tokens.size() > 0 ? tokens.get_Item(0) : this.getToken());
    }

    @Override
    public TokenListBase<PdfToken> newInstance() {
        return new Tokens();
    }
}
