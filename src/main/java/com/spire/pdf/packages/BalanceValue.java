package com.spire.pdf.packages;

/**
 * The keyword of a {@link PdfSimpleObject}, a value that is a keyword or a length: balance or auto,
 * as the column-fill keywords ({@link ColumnFill}), or none (EMPTY). The keywords taken over from a
 * lexer token carry its {@link TokenType}, and {@link #fromValue} finds them by that kind's number.
 */
public enum BalanceValue {
    /**
     * EMPTY has no lexer kind, so fromValue never returns it.
     */
    EMPTY(null),
    BALANCE(TokenType.BALANCE),
    AUTO(TokenType.AUTO);

    private final TokenType tokenType;

    BalanceValue(TokenType tokenType) {
        this.tokenType = tokenType;
    }

    /** The keyword that stands for the lexer kind of the given number. */
    public static BalanceValue fromValue(int value) {
        for (BalanceValue keyword : values()) {
            if (keyword.tokenType != null && keyword.tokenType.getValue() == value) {
                return keyword;
            }
        }
        // A number that is the kind of no keyword is rejected.
        throw new IllegalArgumentException(Integer.toString(value));
    }
}
