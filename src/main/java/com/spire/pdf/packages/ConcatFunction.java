package com.spire.pdf.packages;

/**
 * The XPath string-length(s?) function (slot 14 of the core function table): the number of characters of s, or of the context node's string value.
 */
public class ConcatFunction extends AbstractObjectHandler {
    private XPathValue argument;

    public ConcatFunction(FunctionArguments args) {
        super(args);
        // A second argument is rejected here, when the function is built, not when it is
        // evaluated.
        if (args != null && args.getNext() != null) {
            throw new XPathException("string-length() takes at most one argument");
        }
        this.argument = args != null ? args.getValue() : null;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public Object evaluate(EvaluationContext ctx) {
        String s = (argument != null ? argument.asString(ctx) : ctx.getCurrent().getValue());
        // Counts code points, so a character outside the BMP counts once: a surrogate pair of two
        // chars gives 1.
        return Double.valueOf(s.codePointCount(0, s.length()));
    }

    @Override
    public boolean isLiteral() {
        // Literal only with an argument; without one the result depends on the context node.
        return argument != null && argument.isLiteral();
    }
}
