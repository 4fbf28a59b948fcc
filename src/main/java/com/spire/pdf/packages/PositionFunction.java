package com.spire.pdf.packages;

/**
 * The XPath position() function (slot 1 of the core function table): the position of the context
 * node in the context node set.
 */
public class PositionFunction extends AbstractObjectHandler {

    public PositionFunction(FunctionArguments args) {
        super(args);
        // Only a null argument list is accepted; any list, even an empty one, is rejected.
        if (args != null) {
            throw new XPathException("position() takes no arguments");
        }
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public Object evaluate(EvaluationContext ctx) {
        // XPath numbers are doubles, so the position is returned boxed as a Double.
        return Double.valueOf(ctx.getCurrentPosition());
    }
}
