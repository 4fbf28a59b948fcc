/*
 * Wraps a parsed token together with a numeric Operand2, or marks it as auto, and shows either the
 * word auto or the number as text.
 */
package com.spire.pdf.packages;

public class ParseResult extends AutoValue {
    
    private Operand2 operand;
    public Operand2 getOperand() {
        return operand;
    }

    /** The number, under the name AutoValue gives it. */
    @Override
    public Operand2 getValue() {
        return operand;
    }

    /**
     * This goes through the two-argument constructor, so the result reports isAuto() as false and
     * holds a zero operand with the default unit value.
     */
    public static ParseResult createAuto() {
        return new ParseResult(Token.createEmpty(), new Operand2(0.0F, DefaultValues2.DEFAULT_VALUE));
    }

    public ParseResult(Token token, Operand2 operand) {
        super(token);
        auto = false;
        this.operand = operand;
    }

    /**
     * The auto check comes first, so an auto result never touches its operand.
     */
    @Override
    public String toDisplayString() {
        if (isAuto())
            return ("auto");
        else
            return getOperand().toString();
    }

    private boolean auto;
    public boolean isAuto() {
        return auto;
    }

    public ParseResult(Token token) {
        super(token);
        auto = true;
        // At this point getOperand reads the field not yet set, so in this auto form the operand
        // stays null.
        operand =  getOperand();
    }
}
