package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * The value of a style property that is kept as it was written: its value tokens, in order.
 */
public class ValueToken {
    private final List<Token> tokens;

    public ValueToken(IGenericList<Token> tokens) {
        // The tokens are copied, so later changes to the given list do not reach this value.
        this.tokens = new List<Token>();
        for (Token token : tokens) {
            this.tokens.add(token);
        }
    }

    /** A value with no tokens. */
    public static ValueToken empty() {
        return new ValueToken(new List<Token>());
    }

    public IGenericList<Token> getTokens() {
        return tokens;
    }

    public boolean isEmpty() {
        return tokens.size() == 0;
    }

    /** The tokens' text, one after another. */
    @Override
    public String toString() {
        // Tokens are joined with nothing between them; any spacing must be in their own text.
        StringBuilder text = new StringBuilder();
        for (Token token : tokens) {
            text.append(token.getText());
        }
        return text.toString();
    }
}
