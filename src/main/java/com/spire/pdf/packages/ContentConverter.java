package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * Reads and writes the value of the content property (ContentValue): a token is the value's one
 * token, a text its one string, or normal, the value with no content; it is written as its
 * tokens' text.
 */
public class ContentConverter extends ValueConverter<ContentValue> {
    @Override
    public boolean tryRead(Token token, ContentValue[] result) {
        // Any single token becomes a one-token value; reading never fails.
        List<Token> tokens = new List<Token>();
        tokens.add(token);
        result[0] = new ContentValue(tokens);
        return true;
    }

    @Override
    public boolean tryParse(String source, ContentValue[] result) {
        // A null or empty source is the only input rejected.
        if (source == null || source.isEmpty()) {
            return false;
        }
        // "normal" is matched ignoring case. Any other text becomes one STRING token.
        if (source.equalsIgnoreCase("normal")) {
            result[0] = ContentValue.createNormal();
            return true;
        }
        return tryRead(new Token(source, TokenType.STRING, SourcePosition.empty()), result);
    }

    @Override
    public String format(ContentValue value) {
        return value.toString();
    }
}
