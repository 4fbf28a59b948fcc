package com.spire.pdf.packages;

/**
 * The XPath ceiling(n) function (slot 25 of the core function table): the smallest integer not less than n.
 */
public class CeilingExpression extends AbstractObjectHandler {
    private XPathValue argument;

    public CeilingExpression(FunctionArguments args) {
        super(args);
        // Exactly one argument is accepted; no argument, or a second one in the chain, is
        // rejected.
        if (args == null || args.getNext() != null) {
            throw new XPathException("ceiling() takes one argument");
        }
        this.argument = args.getValue();
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public Object evaluate(EvaluationContext ctx) {
        // Math.ceil keeps NaN and the infinities; ceil(-0.5) is -0.0.
        return Double.valueOf(Math.ceil(argument.asNumber(ctx)));
    }

    @Override
    public boolean isLiteral() {
        // The expression is literal exactly when its argument is.
        return argument.isLiteral();
    }
}
