/*
 * Evaluates to true when StringHelper.indexOfSubstring, given the left then the right operand's
 * string value, returns anything but -1. The constructor needs exactly two arguments, with the
 * first becoming left and the second right.
 */
package com.spire.pdf.packages;

public class BinaryExpression2 extends AbstractObjectHandler {
    private XPathValue right;
    private XPathValue left;

    @Override
    public Object evaluate(EvaluationContext context) {
        return (StringHelper.indexOfSubstring(this.left.asString(context), this.right.asString(context)) != -1);
    }

    @Override
    public String toString() {
        return (StringHelper.concatAll(EffectRenderer2.descramble(""), this.left.toString(), "", this.right.toString(), XPathNames.descramble("")));
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public boolean isLiteral() {
        return this.left.isLiteral() && this.right.isLiteral();
    }

    public BinaryExpression2(FunctionArguments args) {
        super(args);
        // A null list, a single argument, or three or more arguments all throw here.
        if (args == null || args.getNext() == null || args.getNext().getNext() != null)
            throw new ArgumentException2(EffectRenderer2.descramble(""));
        this.left = args.getValue();
        this.right = args.getNext().getValue();
    }
}
