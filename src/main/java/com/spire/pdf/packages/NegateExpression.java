package com.spire.pdf.packages;

/**
 * The XPath substring-before(s, t) function (slot 11 of the core function table): the part of s before the first t, or "".
 */
public class NegateExpression extends AbstractObjectHandler {
    private XPathValue first;
    private XPathValue second;

    public NegateExpression(FunctionArguments args) {
        super(args);
        // Exactly two arguments, else XPathException.
        if (args == null || args.getNext() == null || args.getNext().getNext() != null) {
            throw new XPathException("substring-before() takes two arguments");
        }
        this.first = args.getValue();
        this.second = args.getNext().getValue();
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public Object evaluate(EvaluationContext ctx) {
        String s = first.asString(ctx);
        // With "a-b-c" and "-" the result is "a". An empty t matches at 0, which also gives "".
        int index = s.indexOf(second.asString(ctx));
        return index < 0 ? "" : s.substring(0, index);
    }

    @Override
    public boolean isLiteral() {
        // The result is fixed only when both arguments are literals.
        return first.isLiteral() && second.isLiteral();
    }
}
