package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * Builds the items of a property whose value is a sequence of literals ({@link LiteralArray}):
 * the value tokens in their order, white space and comments left out.
 */
public class SequenceBuilder {
    private final Token property;
    private final IGenericList<Token> tokens;

    /**
     * @param property the token that names the property
     * @param tokens the tokens after it
     */
    public SequenceBuilder(Token property, IGenericList<Token> tokens) {
        this.property = property;
        this.tokens = tokens;
    }

    /** The token that names the property. */
    public Token getProperty() {
        return property;
    }

    /** The value tokens, in their order. */
    public IGenericList<Token> build() {
        // Each call scans again and returns a new list.
        List<Token> items = new List<Token>();
        TokenScanner scanner = new TokenScanner(property, tokens);
        // The scanner gives only value tokens, skipping white space and comments.
        while (scanner.scan()) {
            items.add(scanner.getToken());
        }
        return items;
    }
}
