package com.spire.pdf.packages;

public abstract class SizedElement extends ExpressionFactory2 {
    private Operand2 metrics;
    public SizedElement(EncodedText2 start, EncodedText2 end) {
        super(start, end);
        metrics = (new OperandParser(false)).parse(end);
    }
    public Operand2 getMetrics() {
        return metrics;
    }
}
