package com.spire.pdf.packages;

/**
 * The XPath sum(nodes) function (slot 23 of the core function table): the sum of the string values
 * of the nodes, each converted to a number.
 */
public class TranslateFunction extends AbstractObjectHandler {
    private XPathValue argument;

    public TranslateFunction(FunctionArguments args) {
        super(args);
        // Exactly one argument is required, and any other count throws when the function is built.
        if (args == null || args.getNext() != null) {
            throw new XPathException("sum() takes one argument");
        }
        this.argument = args.getValue();
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public Object evaluate(EvaluationContext ctx) {
        EvaluationContext nodes = argument.asNodeIterator(ctx);
        // An empty node set sums to 0.
        double sum = 0;
        while (nodes.moveNext()) {
            sum += ValueBox.toDoubleFromString(nodes.getCurrent().getValue());
        }
        return Double.valueOf(sum);
    }
}
