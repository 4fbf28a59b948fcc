package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A shorthand style property: one name whose value tokens stand for several longhand
 * properties. Its value, the body, holds those properties, parsed from the tokens on first use;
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

    /** The longhand properties the shorthand stands for. */
    public OperatorBase4 getBody() {
        return getValue();
    }
}
