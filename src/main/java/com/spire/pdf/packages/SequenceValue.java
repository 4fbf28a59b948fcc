package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * Represents a sequence of tokens.
 */
public class SequenceValue extends OperatorBase2<GenericFontFamily> {
    /**
     * Creates an empty instance.
     */
    private SequenceValue() {
    }

    /**
     * Creates a sequence from a list of tokens.
     * @param context The token representing this sequence.
     * @param tokens The list of child tokens.
     */
    public SequenceValue(Token context, IGenericList<Token> tokens) {
        super(TokenType2.SEQUENCE, context, tokens);
    }

    /**
     * Creates a sequence holding a single value.
     * @param token The value to include.
     */
    public SequenceValue(GenericFontFamily token) {
        super(TokenType2.SEQUENCE, token);
    }

    /**
     * Creates an empty instance of this type.
     */
    @Override
    public TokenListBase newInstance() {
        return new SequenceValue();
    }

    /**
     * Gets a sequence holding the default value.
     */
    public static SequenceValue ofDefault() {
        return new SequenceValue(GenericFontFamily.DEFAULT);
    }

}
