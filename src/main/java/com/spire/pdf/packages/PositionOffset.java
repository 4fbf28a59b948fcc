package com.spire.pdf.packages;

/**
 * One side of a position pair: a keyword (left, right, top, bottom, center) or a length. The
 * default is a zero length.
 */
public class PositionOffset extends TokenBase {
    private TokenType keyword;
    private LengthValue length;

    public PositionOffset(Token token) {
        super(token);
        TokenType type = token.getType();
        // Only these five token types are keywords; every other token is handed to LengthValue.
        if (type == TokenType.LEFT || type == TokenType.RIGHT || type == TokenType.TOP
                || type == TokenType.BOTTOM || type == TokenType.CENTER) {
            this.keyword = type;
        } else {
            this.length = new LengthValue(token);
        }
    }

    /**
     * The default has an empty token and a zero length in the default unit, so getKeyword gives
     * null.
     */
    private PositionOffset() {
        super(Token.createEmpty());
        this.length = new LengthValue(0f, DefaultValues2.DEFAULT_UNIT);
    }

    public static PositionOffset createDefault() {
        return new PositionOffset();
    }

    /** The keyword, or null when the offset is a length. */
    public TokenType getKeyword() {
        return keyword;
    }

    /** The length, or null when the offset is a keyword. */
    public LengthValue getLength() {
        return length;
    }

    @Override
    public String describe() {
        // Each constructor sets exactly one of keyword and length, so a length is always there
        // when keyword is null.
        return keyword != null ? getText() : String.valueOf(length);
    }
}
