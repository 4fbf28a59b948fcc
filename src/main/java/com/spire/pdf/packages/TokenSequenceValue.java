package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * The value of a {@link ParsedSequence} property: its value tokens in their order.
 */
public class TokenSequenceValue {
    private final IGenericList<Token> items;

    public TokenSequenceValue(SequenceReadResult result) {
        this.items = result.getItems();
    }

    private TokenSequenceValue(IGenericList<Token> items) {
        this.items = items;
    }

    /** The value with no tokens. */
    public static TokenSequenceValue ofDefault() {
        // A new list is made on every call.
        return new TokenSequenceValue(new List<Token>());
    }

    /** The value tokens. */
    public IGenericList<Token> getValue() {
        return items;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Tokens are joined by a single space whatever spacing was read, so "a" and "b" give "a
        // b". No tokens give "".
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(items.get_Item(i).getText());
        }
        return sb.toString();
    }
}
