package com.spire.pdf.packages;

/**
 * The XPath not(x) function (slot 18 of the core function table): the negation of x converted to a boolean.
 */
public class LocalNameFunction extends AbstractObjectHandler {
    private XPathValue argument;

    public LocalNameFunction(FunctionArguments args) {
        super(args);
        // Takes exactly one argument; none or more than one throws.
        if (args == null || args.getNext() != null) {
            throw new XPathException("not() takes one argument");
        }
        this.argument = args.getValue();
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public Object evaluate(EvaluationContext ctx) {
        return Boolean.valueOf(!argument.asBoolean(ctx));
    }

    @Override
    public boolean isLiteral() {
        // Constant when its argument is.
        return argument.isLiteral();
    }
}
