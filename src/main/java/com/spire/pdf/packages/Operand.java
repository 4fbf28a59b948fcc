package com.spire.pdf.packages;

/**
 * The value of a style function property: one number, or two (each with the token it was read
 * from). An empty one holds no number.
 */
public class Operand extends TokenBase {
    private final Operand2 value;
    private final Token secondToken;
    private final Operand2 secondValue;

    public Operand(Token token, Operand2 value) {
        this(token, value, null, null);
    }

    /**
     * secondToken and secondValue are null when only one number was read.
     */
    public Operand(Token token, Operand2 value, Token secondToken, Operand2 secondValue) {
        super(token);
        this.value = value;
        this.secondToken = secondToken;
        this.secondValue = secondValue;
    }

    public static Operand createEmpty() {
        // An empty operand has a null first value, which describe shows as "none".
        return new Operand(Token.createEmpty(), null);
    }

    /** The first number, or null when empty. */
    public Operand2 getValue() {
        return value;
    }

    /** The second number, or null when only one was given. */
    public Operand2 getSecondValue() {
        return secondValue;
    }

    public Token getSecondToken() {
        return secondToken;
    }

    @Override
    public String describe() {
        if (value == null) {
            return "none";
        }
        // A second number is written after the first, separated by one space.
        return secondValue == null ? value.toString() : value + " " + secondValue;
    }
}
