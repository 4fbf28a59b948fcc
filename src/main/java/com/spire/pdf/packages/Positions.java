/*
 * Holds a position property value under the POSITION token type, built from tokens or from a ready
 * PdfPosition. parseValues makes the value from a token list, and newInstance gives an empty
 * instance.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The position property.
 */
public class Positions extends TokenListBase<PdfPosition> {
    private Positions() {
    }

    public Positions(Token token, IGenericList<Token> tokens) {
        super(TokenType2.POSITION, token, tokens);
    }

    public Positions(PdfPosition value) {
        super(TokenType2.POSITION, value);
    }

    public static Positions createDefault() {
        // The default value is a PdfPosition made with no tokens.
        return new Positions(new PdfPosition());
    }

    @Override
    public PdfPosition parseValues(IGenericList<Token> tokens) {
        return new PdfPosition(tokens);
    }

    @Override
    public TokenListBase<PdfPosition> newInstance() {
        return new Positions();
    }
}
