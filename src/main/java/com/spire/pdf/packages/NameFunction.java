package com.spire.pdf.packages;

/**
 * The XPath boolean(x) function (slot 17 of the core function table): x converted to a boolean.
 */
public class NameFunction extends AbstractObjectHandler {
    private XPathValue argument;

    public NameFunction(FunctionArguments args) {
        super(args);
        // Exactly one argument: none or more than one throws.
        if (args == null || args.getNext() != null) {
            throw new XPathException("boolean() takes one argument");
        }
        this.argument = args.getValue();
    }

    @Override
    public int getType() {
        // A fixed result type code, whatever the argument.
        return 2;
    }

    @Override
    public Object evaluate(EvaluationContext ctx) {
        return Boolean.valueOf(argument.asBoolean(ctx));
    }

    @Override
    public boolean isLiteral() {
        // Literal only when its argument is, so the result can be worked out once.
        return argument.isLiteral();
    }
}
