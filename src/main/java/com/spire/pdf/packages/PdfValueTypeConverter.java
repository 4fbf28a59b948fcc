package com.spire.pdf.packages;

/**
 * Reads and writes the kind of a token that is not read as a value (TokenKind, what TokenValue,
 * PdfToken, PdfTypedValue and TypedValueToken write): a quoted string is TEXT, another token the
 * kind that stands for its lexer kind, as PdfTypedValue takes them. The CSS-wide keywords (auto,
 * inherit, initial, none, normal, unset) are read from and written as their text; the other kinds
 * have none.
 */
public class PdfValueTypeConverter extends ValueConverter<TokenKind> {
    /**
     * KEYWORD_TEXTS and KEYWORD_KINDS are parallel arrays: a text's index is its kind's index, so
     * keep both in the same order.
     */
    private static final String[] KEYWORD_TEXTS = {
            "auto", "inherit", "initial", "none", "normal", "unset" };
    private static final StringIndex KEYWORDS = new StringIndex(KEYWORD_TEXTS);
    private static final TokenKind[] KEYWORD_KINDS = {
            TokenKind.AUTO, TokenKind.INHERIT, TokenKind.INITIAL, TokenKind.NONE, TokenKind.NORMAL,
            TokenKind.UNSET };

    @Override
    public boolean tryRead(Token token, TokenKind[] result) {
        // Quoted strings are checked first, so they are TEXT even if another kind shares their
        // lexer type.
        if (token.getEncodingType() == TokenType.QUOTED_STRING) {
            result[0] = TokenKind.TEXT;
            return true;
        }
        // When several kinds share a lexer type, the first in declaration order wins.
        for (TokenKind kind : TokenKind.values()) {
            if (kind.getTokenType() == token.getEncodingType()) {
                result[0] = kind;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean tryParse(String source, TokenKind[] result) {
        // A null or unknown text fails, and case is ignored, so "AUTO" reads as AUTO.
        int index = source == null ? -1 : KEYWORDS.indexOf(source.toLowerCase());
        if (index < 0) {
            return false;
        }
        result[0] = KEYWORD_KINDS[index];
        return true;
    }

    @Override
    public String format(TokenKind value) {
        for (int i = 0; i < KEYWORD_KINDS.length; i++) {
            if (KEYWORD_KINDS[i] == value) {
                return KEYWORD_TEXTS[i];
            }
        }
        // A kind with no keyword text is written as the empty string.
        return "";
    }
}
