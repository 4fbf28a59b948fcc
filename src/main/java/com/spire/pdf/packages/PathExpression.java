/*
 * Validates the argument list once, keeps both argument expressions, then converts each to a
 * string per evaluation and returns a Boolean.
 */
package com.spire.pdf.packages;

/**
 * The XPath starts-with(s, prefix) function (slot 9 of the core function table): whether s begins with prefix.
 */
public class PathExpression extends AbstractObjectHandler {
    private XPathValue first;
    private XPathValue second;

    public PathExpression(FunctionArguments args) {
        super(args);
        // Exactly two arguments are required: a null list, one argument, or three or more all
        // throw.
        if (args == null || args.getNext() == null || args.getNext().getNext() != null) {
            throw new XPathException("starts-with() takes two arguments");
        }
        this.first = args.getValue();
        this.second = args.getNext().getValue();
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public Object evaluate(EvaluationContext ctx) {
        return Boolean.valueOf(first.asString(ctx).startsWith(second.asString(ctx)));
    }

    @Override
    public boolean isLiteral() {
        // Constant only when both operands are literals.
        return first.isLiteral() && second.isLiteral();
    }
}
