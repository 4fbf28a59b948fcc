package com.spire.pdf.packages;

/**
 * The XPath last() function (slot 0 of the core function table): the size of the context node set.
 */
public class NodeSetValue extends AbstractObjectHandler {

    public NodeSetValue(FunctionArguments args) {
        super(args);
        // Any argument list, even an empty one, is refused, so last() must be built with null.
        if (args != null) {
            throw new XPathException("last() takes no arguments");
        }
    }

    @Override
    public int getType() {
        // 0 is the number type, and XPath numbers are doubles.
        return 0;
    }

    @Override
    public Object evaluate(EvaluationContext ctx) {
        return Double.valueOf(ctx.getCount());
    }
}
