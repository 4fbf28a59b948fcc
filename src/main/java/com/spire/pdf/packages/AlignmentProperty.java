/*
 * Carries an Alignment value under the ALIGNMENT token type, parsed from tokens or given directly,
 * by passing both to OperatorBase2.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The alignment property; its initial value is default.
 */
public class AlignmentProperty extends OperatorBase2<Alignment> {
    private AlignmentProperty() {
    }

    public AlignmentProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.ALIGNMENT, token, tokens);
    }

    public AlignmentProperty(Alignment value) {
        super(TokenType2.ALIGNMENT, value);
    }

    public static AlignmentProperty createDefault() {
        return new AlignmentProperty(Alignment.DEFAULT);
    }

    /**
     * Returns an instance made by the private no-argument constructor, which passes no token type
     * or value to the base class.
     */
    @Override
    public TokenListBase<Item<Alignment>> newInstance() {
        return new AlignmentProperty();
    }
}
