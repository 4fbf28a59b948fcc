/*
 * Holds the hyphens property. It is built from parsed tokens, from a Hyphens value, or as the
 * MANUAL default, and the private constructor gives newInstance an empty object.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The hyphens property; its initial value is manual.
 */
public class Hyphenation extends OperatorBase2<Hyphens> {
    private Hyphenation() {
    }

    public Hyphenation(Token token, IGenericList<Token> tokens) {
        super(TokenType2.HYPHENS, token, tokens);
    }

    public Hyphenation(Hyphens value) {
        super(TokenType2.HYPHENS, value);
    }

    public static Hyphenation createDefault() {
        return new Hyphenation(Hyphens.MANUAL);
    }

    /**
     * Returns an empty Hyphenation, made by the private constructor, for the base class to fill.
     */
    @Override
    public TokenListBase<Item<Hyphens>> newInstance() {
        return new Hyphenation();
    }
}
