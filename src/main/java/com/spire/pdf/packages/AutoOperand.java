/*
 * Represents an operand that is either the auto keyword or a value parsed from a token, and turns
 * it back into text; while auto is set, value stays null.
 */
package com.spire.pdf.packages;

public class AutoOperand extends TokenBase
{
    private boolean auto;
    private Operand2 value;
    
    /**
     * Builds an auto operand over an empty token; createAuto uses this path.
     */
    public AutoOperand() {
        super(Token.createEmpty());
        this.auto = true;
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
            TextBuilder.appendFormat(strBuilder, "{0}", this.getValue());
        }
        return strBuilder.toString();
    }
    
    public AutoOperand(final Token token) {
        super(token);
        if (token.getTokenType() == TokenType.AUTO_KEYWORD) {
            this.auto = true;
            return;
        }
        // Auto keeps its default of false on this path, so toText prints the parsed value instead
        // of the keyword.
        this.value = new OperandParser(false).parse(token);
    }
    
    public static AutoOperand createAuto() {
        final AutoOperand result = new AutoOperand();
        result.auto = true;
        return result;
    }
}
