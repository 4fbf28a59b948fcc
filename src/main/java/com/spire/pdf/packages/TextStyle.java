package com.spire.pdf.packages;

/**
 * The value of the text style property {@link StyledText2}: a length, with the token it was read
 * from. (The style-token property's keyword is {@link StyleTokenValue}.)
 */
public class TextStyle extends TokenBase {
    private final LengthValue value;

    public TextStyle(Token token, LengthValue value) {
        super(token);
        this.value = value;
    }

    /** A copy of the value another one holds. */
    public TextStyle(TextStyle other) {
        // The LengthValue is shared with the other instance, not copied.
        this(other.getToken(), other.value);
    }

    public LengthValue getValue() {
        return value;
    }

    @Override
    public String describe() {
        // String.valueOf gives "null" rather than throwing when the value is null.
        return String.valueOf(value);
    }
}
