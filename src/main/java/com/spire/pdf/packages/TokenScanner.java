package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * Reads the single value token of a style property from the tokens that follow the property's
 * name. {@link #scan()} steps over white space and comments to the value token, which
 * {@link #getToken()} then gives; {@link #getTokens()} gives the tokens after it, which the
 * property keeps as the ones it did not take. Asked for its token before scanning, the scanner
 * scans first. With no value token left, the token is an empty one, which no value parser
 * accepts, so the caller reports it.
 */
public class TokenScanner {
    private final Token property;
    private final IGenericList<Token> tokens;
    /**
     * Starts at -1 so the first scan looks at index 0.
     */
    private int position = -1;
    private Token current;

    /**
     * @param property the token that names the property
     * @param tokens the tokens after it
     */
    public TokenScanner(Token property, IGenericList<Token> tokens) {
        this.property = property;
        // A null list counts as empty, so scanning gives the empty token.
        this.tokens = tokens != null ? tokens : new List<Token>();
    }

    /** The token that names the property. */
    public Token getProperty() {
        return property;
    }

    /** Moves to the next token that is not white space or a comment; false when none is left. */
    public boolean scan() {
        // The scan always steps past the current token first, so repeated scans walk through the
        // value tokens.
        position++;
        while (position < tokens.size() && isSkipped(tokens.get_Item(position))) {
            position++;
        }
        if (position < tokens.size()) {
            current = tokens.get_Item(position);
            return true;
        }
        // Clamped to the size so that further scans stay at the end and getTokens gives an empty
        // list.
        position = tokens.size();
        current = Token.createEmpty();
        return false;
    }

    private static boolean isSkipped(Token token) {
        return token.getEncodingType() == TokenType.WHITESPACE || token.getEncodingType() == TokenType.COMMENT;
    }

    /** The token scanned last (scanning the first one if none is yet). */
    public Token getToken() {
        if (current == null) {
            scan();
        }
        return current;
    }

    /** The tokens after the one scanned last. */
    public IGenericList<Token> getTokens() {
        // Makes sure a scan has happened, so position is on the value token.
        getToken();
        List<Token> rest = new List<Token>();
        // White space and comments after the value are kept. For [ws, red, ws, !important], the
        // token is red and the rest is [ws, !important].
        for (int i = position + 1; i < tokens.size(); i++) {
            rest.add(tokens.get_Item(i));
        }
        return rest;
    }
}
