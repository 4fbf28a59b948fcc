package com.spire.pdf.packages;

/**
 * The XPath normalize-space(s?) function (slot 15 of the core function table): s (or the context node's string value) with leading and trailing white space removed and inner runs of white space made one space.
 */
public class ContainsFunction extends AbstractObjectHandler {
    private XPathValue argument;

    public ContainsFunction(FunctionArguments args) {
        super(args);
        // Only zero or one argument is accepted; more are rejected when the expression is built,
        // not when it runs.
        if (args != null && args.getNext() != null) {
            throw new XPathException("normalize-space() takes at most one argument");
        }
        this.argument = args != null ? args.getValue() : null;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public Object evaluate(EvaluationContext ctx) {
        String s = (argument != null ? argument.asString(ctx) : ctx.getCurrent().getValue());
        StringBuilder result = new StringBuilder(s.length());
        boolean space = false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Only these four characters count as white space. Others, such as a non-breaking
            // space, are kept as they are.
            if (c == ' ' || c == '\t' || c == '\r' || c == '\n') {
                // A space is only owed after some output, so leading white space is dropped.
                // Trailing white space is dropped because the owed space is written only before
                // the next character. Example: "  a \n b  " gives "a b".
                space = result.length() > 0;
            } else {
                if (space) {
                    result.append(' ');
                    space = false;
                }
                result.append(c);
            }
        }
        return result.toString();
    }

    @Override
    public boolean isLiteral() {
        // With no argument the result depends on the context node, so it is never a literal.
        return argument != null && argument.isLiteral();
    }
}
