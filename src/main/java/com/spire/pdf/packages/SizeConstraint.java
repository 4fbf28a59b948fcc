package com.spire.pdf.packages;

/**
 * A media feature whose value is a whole number (a colour depth, a size limit, a flag of 0 or 1):
 * the feature's name token and its value, given or read from the value token. A value token that
 * does not hold a whole number gives -1, which the subclasses reject with a {@link ParseException2}.
 */
public abstract class SizeConstraint implements Condition {
    private final Token name;
    private final int value;

    protected SizeConstraint(Token name, int value) {
        this.name = name;
        this.value = value;
    }

    protected SizeConstraint(Token name, Token argument) {
        this.name = name;
        int parsed = -1;
        if (argument != null && argument.getText() != null) {
            try {
                parsed = Integer.parseInt(argument.getText().trim());
            } catch (NumberFormatException e) {
                parsed = -1;
            }
        }
        this.value = parsed;
    }

    public Token getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
