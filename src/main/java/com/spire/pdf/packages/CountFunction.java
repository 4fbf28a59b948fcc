package com.spire.pdf.packages;

/**
 * The XPath translate(s, from, to) function (slot 16 of the core function table): s with each character found in from replaced by the character at the same place in to, or removed where to is shorter.
 */
public class CountFunction extends AbstractObjectHandler {
    private XPathValue source;
    private XPathValue from;
    private XPathValue to;

    public CountFunction(FunctionArguments args) {
        super(args);
        // Exactly three arguments are required. Fewer, or a fourth, throws at construction, not at
        // evaluation.
        if (args == null || args.getNext() == null || args.getNext().getNext() == null
                || args.getNext().getNext().getNext() != null) {
            throw new XPathException("translate() takes three arguments");
        }
        this.source = args.getValue();
        this.from = args.getNext().getValue();
        this.to = args.getNext().getNext().getValue();
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public Object evaluate(EvaluationContext ctx) {
        String s = source.asString(ctx);
        String f = from.asString(ctx);
        String t = to.asString(ctx);
        StringBuilder result = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Only the first occurrence in from counts, so translate('a', 'aa', 'xy') gives 'x'.
            int index = f.indexOf(c);
            if (index < 0) {
                result.append(c);
            } else if (index < t.length()) {
                result.append(t.charAt(index));
            }
        }
        return result.toString();
    }

    @Override
    public boolean isLiteral() {
        return source.isLiteral() && from.isLiteral() && to.isLiteral();
    }
}
