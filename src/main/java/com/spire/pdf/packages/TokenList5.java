package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * A property value kept as the tokens it was given in.
 */
public class TokenList5 {
    private final IGenericList<Token> tokens;

    public TokenList5(IGenericList<Token> tokens) {
        // The list is kept as given, not copied, so later changes to it show through.
        this.tokens = tokens;
    }

    /** A value of no tokens. */
    public static TokenList5 empty() {
        // Each call makes a new list, so filling one empty value leaves others untouched.
        return new TokenList5(new List<Token>());
    }

    public IGenericList<Token> getTokens() {
        return tokens;
    }
}
