/*
 * Holds a ValueList3 under the PDF_VALUE token type: parsed from tokens, given directly, or taken
 * from ValueList3.createDefault().
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A value under its token type.
 */
public class Animations extends TokenListBase<ValueList3> {
    private Animations() {
    }

    public Animations(Token token, IGenericList<Token> tokens) {
        super(TokenType2.PDF_VALUE, token, tokens);
    }

    public Animations(ValueList3 value) {
        super(TokenType2.PDF_VALUE, value);
    }

    public static Animations createDefault() {
        return new Animations(ValueList3.createDefault());
    }

    /**
     * The list is built from the tokens together with the token this object already holds.
     */
    @Override
    public ValueList3 parseValues(IGenericList<Token> tokens) {
        return new ValueList3(this.getToken(), tokens);
    }

    /**
     * Comes from the private constructor, so no type or value is set.
     */
    @Override
    public TokenListBase<ValueList3> newInstance() {
        return new Animations();
    }
}
