/*
 * Expression element that parses its end token once at construction, using OperandParser in its
 * false mode, and keeps the resulting Operand2 for getMetrics.
 */
package com.spire.pdf.packages;

public abstract class SizedElement extends ExpressionFactory2 {
    private Operand2 metrics;
    public SizedElement(Token start, Token end) {
        super(start, end);
        metrics = (new OperandParser(false)).parse(end);
    }
    public Operand2 getMetrics() {
        return metrics;
    }
}
