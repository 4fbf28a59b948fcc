package com.spire.pdf.packages;

/**
 * A style value that is either the keyword "auto" or a number with its unit.
 */
public class AutoValue extends TokenBase
{
    private boolean auto;
    private Operand2 value;

    /** The value "auto", read from the given token. */
    public AutoValue(final Token token) {
        super(token);
        // The number stays null for "auto".
        this.auto = true;
    }

    /** The number read from the given token. */
    public AutoValue(final Token token, final Operand2 value) {
        super(token);
        // auto stays false, so isAuto tells the two forms apart.
        this.value = value;
    }

    public static AutoValue createAuto() {
        // An "auto" made in code has no source text, so it takes an empty token.
        return new AutoValue(Token.createEmpty());
    }

    public boolean isAuto() {
        return this.auto;
    }

    public Operand2 getValue() {
        return this.value;
    }

    @Override
    public String toText() {
        final StringBuilder strBuilder = new StringBuilder();
        if (this.isAuto()) {
            TextBuilder.append(strBuilder, "auto");
        }
        else {
            // The number is written in its own text form through the {0} placeholder.
            TextBuilder.appendFormat(strBuilder, "{0}", this.getValue());
        }
        return strBuilder.toString();
    }
}
