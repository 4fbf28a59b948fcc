package com.spire.pdf.packages;

/**
 * The base of a style value parsed from one token: it keeps the token it was read from. A
 * subclass gives its text by overriding one of the display methods; each one of them falls back
 * on the next (describe, getMessage, format, getDisplayText, toDisplayString, toText, toRangeString,
 * getCssText, toCssString, render, toPdfString, then the token's text), and
 * {@link #toString()} returns the first, so it shows whichever the subclass overrides.
 */
public abstract class TokenBase {

    private final Token token;

    protected TokenBase(Token token) {
        this.token = token;
    }

    /** A value read from no token: its token is the empty one. */
    protected TokenBase() {
        this(Token.createEmpty());
    }

    /** The token the value was read from. */
    public Token getToken() {
        return token;
    }

    /** The token the value was read from, as the place to name in a parse error. */
    public Token getLocation() {
        return token;
    }

    public String getText() {
        // A null token reads as empty text rather than failing.
        return token == null ? "" : token.getText();
    }

    public String toRangeString() {
        return getCssText();
    }

    public String getCssText() {
        return toCssString();
    }

    public String toCssString() {
        return render();
    }

    public String render() {
        return toPdfString();
    }

    public String toPdfString() {
        return getValueText();
    }

    public String getValueText() {
        // This is the end of the chain: the token's own text.
        return getText();
    }

    public String toText() {
        return toRangeString();
    }

    public String toDisplayString() {
        return toText();
    }

    public String getDisplayText() {
        return toDisplayString();
    }

    public String format() {
        return getDisplayText();
    }

    public String getMessage() {
        return format();
    }

    public String describe() {
        return getMessage();
    }

    @Override
    public String toString() {
        // Overriding any method in the chain changes toString, and when two are overridden the one
        // nearer describe wins. An override must not call a method earlier in the chain, or the
        // calls never end.
        return describe();
    }
}
