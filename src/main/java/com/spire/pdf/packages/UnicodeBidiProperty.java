/*
 * Holds the unicode-bidi property under TokenType2.UNICODE_BIDI, made either from parsed tokens or
 * from a UnicodeBidi value; createDefault gives NORMAL.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The unicode-bidi property; its initial value is normal.
 */
public class UnicodeBidiProperty extends OperatorBase2<UnicodeBidi> {
    private UnicodeBidiProperty() {
    }

    public UnicodeBidiProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.UNICODE_BIDI, token, tokens);
    }

    public UnicodeBidiProperty(UnicodeBidi value) {
        super(TokenType2.UNICODE_BIDI, value);
    }

    public static UnicodeBidiProperty createDefault() {
        return new UnicodeBidiProperty(UnicodeBidi.NORMAL);
    }

    /**
     * Gives a blank instance through the private no-argument constructor, which passes nothing to
     * the base class.
     */
    @Override
    public TokenListBase<Item<UnicodeBidi>> newInstance() {
        return new UnicodeBidiProperty();
    }
}
