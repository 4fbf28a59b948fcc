package com.spire.pdf.packages;

/**
 * The four values NameArray reads: one keyword token standing for all four, or a function whose
 * four arguments it reads in turn (as rect(top, right, bottom, left) gives them). Each value is a
 * keyword (its token) or a number (its token and operand), kept as a {@link ParseResult}; a new
 * one holds "auto" for all four.
 */
public class SideValues {
    /**
     * objectNumber, generation, type and offset hold the first to fourth values, in that order.
     * Any value not set stays auto.
     */
    private ParseResult objectNumber = ParseResult.createAuto();
    private ParseResult generation = ParseResult.createAuto();
    private ParseResult type = ParseResult.createAuto();
    private ParseResult offset = ParseResult.createAuto();

    public static SideValues createEmpty() {
        return new SideValues();
    }

    /** The first value, a keyword. */
    public void setObjectNumber(Token token) {
        // Each setter replaces the value, so whichever keyword or number setter ran last for a
        // position decides it.
        objectNumber = new ParseResult(token);
    }

    /** The first value, a number. */
    public void setObjectNumberOperand(Token token, Operand2 value) {
        objectNumber = new ParseResult(token, value);
    }

    /** The second value, a keyword. */
    public void setGeneration(Token token) {
        generation = new ParseResult(token);
    }

    /** The second value, a number. */
    public void setGenerationOperand(Token token, Operand2 value) {
        generation = new ParseResult(token, value);
    }

    /** The third value, a keyword. */
    public void setType(Token token) {
        type = new ParseResult(token);
    }

    /** The third value, a number. */
    public void setTypeOperand(Token token, Operand2 value) {
        type = new ParseResult(token, value);
    }

    /** The fourth value, a keyword. */
    public void setOffset(Token token) {
        offset = new ParseResult(token);
    }

    /** The fourth value, a number. */
    public void setOffsetOperand(Token token, Operand2 value) {
        offset = new ParseResult(token, value);
    }
}
