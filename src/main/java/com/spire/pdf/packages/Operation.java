package com.spire.pdf.packages;

public abstract class Operation extends BinaryExpression {

    public Operation(XPathValue operand0, XPathValue operand1) {
        super(operand0, operand1);
    }

    @Override
    public Object evaluate(EvaluationContext context) {
        return asNumber(context);
    }

    @Override
    public int getDepth() {
        return 0;
    }

    @Override
    public XPathValue simplify() {
        super.simplify();
        if (!hasValue())
            return this;
        return new ConstantOperand(getNumberValue());
    }

}
