package com.spire.pdf.packages;

/**
 * The XPath string(x?) function (slot 7 of the core function table): x converted to a string, or
 * the context node's string value without argument.
 */
public class UnionExpression extends AbstractObjectHandler {
    private XPathValue argument;

    public UnionExpression(FunctionArguments args) {
        super(args);
        // A null args means no argument; a second argument throws at construction.
        if (args != null && args.getNext() != null) {
            throw new XPathException("string() takes at most one argument");
        }
        this.argument = args != null ? args.getValue() : null;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public Object evaluate(EvaluationContext ctx) {
        // Without an argument, the context node's value is returned as it is.
        return argument != null ? argument.asString(ctx) : ctx.getCurrent().getValue();
    }

    @Override
    public boolean isLiteral() {
        // Without an argument the result depends on the context node, so it is never literal.
        return argument != null && argument.isLiteral();
    }
}
