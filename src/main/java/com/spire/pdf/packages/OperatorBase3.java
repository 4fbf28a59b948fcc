package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A shorthand style property: one name whose value tokens stand for several longhand
 * properties. Its value, the body, holds those properties, parsed from the tokens on first use
 * (the longhands' defaults from buildDefaults, with those the tokens set put in by parseTokens);
 * the style cascade merges the body's properties in place of the shorthand.
 */
public abstract class OperatorBase3 extends TokenListBase<OperatorBase4> {
    protected OperatorBase3() {
    }

    protected OperatorBase3(TokenType2 type, Token token, IGenericList<Token> tokens) {
        super(type, token, tokens);
    }

    protected OperatorBase3(TokenType2 type, Token token, Token[] tokens) {
        super(type, token, tokens);
    }

    /** The longhand properties at their defaults. */
    public abstract PropertyCollection buildDefaults();

    /** Puts into the defaults the longhands that the tokens set, and gives them back. */
    public abstract PropertyCollection parseTokens(IGenericList<Token> values, PropertyCollection defaults);

    @Override
    public OperatorBase4 parseValues(IGenericList<Token> tokens) {
        // Each parse starts from fresh defaults, so longhands one value leaves out get their
        // defaults, not values of an earlier parse.
        return new OperatorBase4(parseTokens(tokens, buildDefaults()));
    }

    /** The longhand properties the shorthand stands for. */
    public OperatorBase4 getBody() {
        // The body is whatever parseTokens returned, filled defaults or its own collection.
        return getValue();
    }
}
