package com.spire.pdf.packages;

/**
 * A number that an XPath expression holds as a constant: a numeric literal, or what an operation
 * on constant operands folds to when it is simplified. Its value is the same in every context.
 */
public class ConstantOperand extends XPathValue {

    private final double value;

    public ConstantOperand(double value) {
        this.value = value;
    }

    @Override
    public Object evaluate(EvaluationContext ctx) {
        return Double.valueOf(this.value);
    }

    /** A number (type 0). */
    @Override
    public int getType() {
        return 0;
    }

    @Override
    public boolean hasValue() {
        return true;
    }

    @Override
    public double getNumberValue() {
        return this.value;
    }

    @Override
    public double asNumber(EvaluationContext ctx) {
        return this.value;
    }

    @Override
    public String toString() {
        return ValueBox.toStringFromDouble(this.value);
    }
}
