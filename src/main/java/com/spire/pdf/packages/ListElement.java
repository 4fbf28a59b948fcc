package com.spire.pdf.packages;

/**
 * A value read by a list parser: a keyword (the token alone) or a number, with the token it was
 * read from.
 */
public class ListElement {
    private final Token token;
    private final Operand2 value;

    public ListElement(Token token) {
        // A keyword, which has no number.
        this(token, null);
    }

    public ListElement(Token token, Operand2 value) {
        this.token = token;
        this.value = value;
    }

    public static ListElement createEmpty() {
        // A keyword over an empty token, with no number.
        return new ListElement(Token.createEmpty());
    }

    public Token getToken() {
        return token;
    }

    /** The number, or null for a keyword. */
    public Operand2 getValue() {
        return value;
    }
}
