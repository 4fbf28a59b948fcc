package com.spire.pdf.packages;

/**
 * The kind of a token that is not read as a value: a keyword value of a computed token
 * ({@link TokenValue}: auto, inherit, initial, none, normal, unset), a structural PDF token
 * ({@link PdfToken}: array and dictionary brackets, obj/endobj, stream/endstream, references,
 * trailer, xref, startxref), the kinds of {@link TypedValueToken}, {@link TokenUtil#classify} and the
 * tokenizer state. The kinds taken over from a lexer token carry its {@link TokenType}, and
 * {@link #fromValue}/{@link #fromCode} find them by that kind's number.
 */
public enum TokenKind {
    /**
     * These kinds have no lexer kind, so fromValue never returns them.
     */
    DEFAULT(null),
    DEFAULT_KIND(null),
    EMPTY(null),
    TEXT(null),
    WHITESPACE(null),
    OTHER(null),
    ONE_PART(null),
    TWO_PARTS(null),
    AUTO(TokenType.AUTO),
    INHERIT(TokenType.INHERIT),
    INITIAL(TokenType.INITIAL),
    NONE(TokenType.NONE),
    NORMAL(TokenType.NORMAL),
    UNSET(TokenType.UNSET),
    ARRAY_OPEN(TokenType.ARRAY_OPEN),
    ARRAY_CLOSE(TokenType.ARRAY_CLOSE),
    DICT_OPEN(TokenType.DICT_OPEN),
    DICT_CLOSE(TokenType.DICT_CLOSE),
    OBJ_BEGIN(TokenType.OBJ_BEGIN),
    OBJ_END(TokenType.OBJ_END),
    STREAM_BEGIN(TokenType.STREAM_BEGIN),
    STREAM_END(TokenType.STREAM_END),
    REFERENCE(TokenType.REFERENCE),
    TRAILER(TokenType.TRAILER),
    XREF(TokenType.XREF),
    START_XREF(TokenType.START_XREF);

    private final TokenType tokenType;

    TokenKind(TokenType tokenType) {
        this.tokenType = tokenType;
    }

    /** The lexer kind this kind stands for, or null for the kinds of its own. */
    public TokenType getTokenType() {
        return tokenType;
    }

    /** The kind that stands for the lexer kind of the given number. */
    public static TokenKind fromValue(int value) {
        // A linear scan in declaration order; if two kinds share a lexer number, the earlier one
        // wins.
        for (TokenKind kind : values()) {
            if (kind.tokenType != null && kind.tokenType.getValue() == value) {
                return kind;
            }
        }
        // A number with no matching kind throws, with the number as the message.
        throw new IllegalArgumentException(Integer.toString(value));
    }

    /** The kind that stands for the lexer kind of the given number, as {@link #fromValue}. */
    public static TokenKind fromCode(int code) {
        // Takes the same numbers as fromValue and throws on the same ones.
        return fromValue(code);
    }
}
