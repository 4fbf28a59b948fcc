package com.spire.pdf.packages;

/**
 * Parses an identifier token of a style sheet into the name it gives (as NameOperator reads a
 * name after checking that the token is an identifier). Any other token is not parsed.
 */
public class NameParser extends TokenParserBase<String> {

    /** Parses the token; a token that is not an identifier throws ParseException2. */
    public String parse(Token token) {
        // One-element array used as the out parameter of tryParse.
        String[] result = { null };
        if (!this.tryParse(token, result)) {
            throw new ParseException2(token);
        }
        return result[0];
    }

    /** Parses the token into result[0]; says whether it was an identifier. */
    public boolean tryParse(Token token, String[] result) {
        // Cleared first, so a failed parse always leaves null.
        result[0] = null;
        // A null token, a non-identifier, or an identifier with null text all fail without
        // throwing.
        if (token == null || token.getType() != TokenType.IDENTIFIER || token.getText() == null) {
            return false;
        }
        result[0] = token.getText();
        return true;
    }

    @Override
    public String parseToken(Token tok) {
        // Same as parse, including the ParseException2.
        return this.parse(tok);
    }

    @Override
    public boolean matchesAny(Token tok, String[] result) {
        // Same as tryParse.
        return this.tryParse(tok, result);
    }
}
