/*
 * Binary expression node whose evaluation yields a number. asSelf folds the node into a
 * ConstantOperand once hasValue reports a value, and otherwise returns the node unchanged.
 */
package com.spire.pdf.packages;

public abstract class Operation extends BinaryCondition {

    public Operation(XPathValue operand0, XPathValue operand1) {
        super(operand0, operand1);
    }

    @Override
    public Object evaluate(EvaluationContext context) {
        return asNumber(context);
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public XPathValue asSelf() {
        super.asSelf();
        if (!hasValue())
            return this;
        return new ConstantOperand(getNumberValue());
    }

}
