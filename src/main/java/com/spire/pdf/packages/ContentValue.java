package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * The value of the CSS content property: the tokens it was given (strings, counters, quotes), or
 * none for its initial value, normal.
 */
public class ContentValue {
    private final IGenericList<Token> tokens;

    /**
     * The list is held, not copied, so the caller's later changes show here.
     */
    public ContentValue(IGenericList<Token> tokens) {
        this.tokens = tokens;
    }

    /** The initial value, normal: no content of its own. */
    public static ContentValue createNormal() {
        return new ContentValue(new List<Token>());
    }

    public IGenericList<Token> getTokens() {
        return this.tokens;
    }

    public boolean isNormal() {
        // An empty token list and normal are the same value, so content with no tokens prints as
        // normal.
        return this.tokens.size() == 0;
    }

    @Override
    public String toString() {
        if (this.isNormal()) {
            return "normal";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < this.tokens.size(); i++) {
            if (i > 0) {
                // Tokens are joined by single spaces, e.g. tokens a and b print as "a b".
                text.append(' ');
            }
            text.append(this.tokens.get_Item(i).getText());
        }
        return text.toString();
    }
}
