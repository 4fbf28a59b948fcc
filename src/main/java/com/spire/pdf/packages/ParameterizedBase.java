package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A shorthand style property: its value is the set of longhand properties its tokens give. The
 * set starts from the longhands' defaults ({@link #buildDefaults}); {@link #parseTokens} puts
 * in each longhand that a token sets.
 */
public abstract class ParameterizedBase extends TokenListBase<PropertyCollection> {
    protected ParameterizedBase() {
    }

    protected ParameterizedBase(TokenType2 type, Token token, IGenericList<Token> values) {
        super(type, token, values);
    }

    /** The longhand properties at their defaults. */
    public abstract PropertyCollection buildDefaults();

    /** Puts into the defaults the longhands that the tokens set, and gives them back. */
    public abstract PropertyCollection parseTokens(IGenericList<Token> values, PropertyCollection defaults);

    @Override
    public PropertyCollection parseValues(IGenericList<Token> tokens) {
        // The tokens override only the longhands they set; an omitted longhand keeps its default.
        return parseTokens(tokens, buildDefaults());
    }
}
