package com.spire.pdf.packages;

/**
 * The XPath count(nodes) function (slot 2 of the core function table): the number of nodes in the
 * argument node set.
 */
public class NodeCountFunction extends AbstractObjectHandler {
    private XPathValue argument;

    public NodeCountFunction(FunctionArguments args) {
        super(args);
        // Exactly one argument is accepted: either none or more than one throws.
        if (args == null || args.getNext() != null) {
            throw new XPathException("count() takes one argument");
        }
        this.argument = args.getValue();
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public Object evaluate(EvaluationContext ctx) {
        // XPath numbers are doubles, so the count is returned as a Double.
        return Double.valueOf(argument.asNodeIterator(ctx).getCount());
    }

    @Override
    public String toString() {
        return "count(" + argument + ")";
    }
}
