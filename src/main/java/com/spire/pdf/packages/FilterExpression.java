/*
 * Collects the argument chain once, at construction, and rejects a call with fewer than two
 * arguments; evaluation turns each argument into a string in call order and joins them. The call
 * counts as literal only when every one of its arguments is literal.
 */
package com.spire.pdf.packages;

/**
 * The XPath concat(s1, s2, ...) function (slot 8 of the core function table): its two or more arguments as strings, joined.
 */
public class FilterExpression extends AbstractObjectHandler {
    private final java.util.List<XPathValue> arguments = new java.util.ArrayList<XPathValue>();

    public FilterExpression(FunctionArguments args) {
        super(args);
        // Follows the getNext links from the first argument, so the list keeps call order:
        // concat('a', 'b') holds [a, b].
        for (FunctionArguments a = args; a != null; a = a.getNext()) {
            this.arguments.add(a.getValue());
        }
        if (this.arguments.size() < 2) {
            throw new XPathException("concat() takes two or more arguments");
        }
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public Object evaluate(EvaluationContext ctx) {
        StringBuilder result = new StringBuilder();
        for (XPathValue argument : arguments) {
            result.append(argument.asString(ctx));
        }
        return result.toString();
    }

    @Override
    public boolean isLiteral() {
        for (XPathValue argument : arguments) {
            if (!argument.isLiteral()) {
                return false;
            }
        }
        return true;
    }
}
