package com.spire.pdf.packages;

/**
 * The XPath substring(s, start, length?) function (slot 13 of the core function table): the characters of s at positions p (from 1) with round(start) <= p < round(start) + round(length).
 */
public class SubstringFunction extends AbstractObjectHandler {
    private XPathValue source;
    private XPathValue start;
    private XPathValue length;

    public SubstringFunction(FunctionArguments args) {
        super(args);
        // Takes two or three arguments: a second must exist and a fourth must not.
        if (args == null || args.getNext() == null
                || (args.getNext().getNext() != null && args.getNext().getNext().getNext() != null)) {
            throw new XPathException("substring() takes two or three arguments");
        }
        this.source = args.getValue();
        this.start = args.getNext().getValue();
        this.length = args.getNext().getNext() != null ? args.getNext().getNext().getValue() : null;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public Object evaluate(EvaluationContext ctx) {
        String s = source.asString(ctx);
        double first = round(start.asNumber(ctx));
        // Without a length the substring runs to the end. E.g. substring("12345", 1.5, 2.6) gives
        // first 2, end 5 and the result "234".
        double end = length == null ? Double.POSITIVE_INFINITY : first + round(length.asNumber(ctx));
        // A NaN start or length gives the empty string, as does a start of -Infinity with a length
        // of +Infinity, since their sum is NaN.
        if (Double.isNaN(first) || Double.isNaN(end)) {
            return "";
        }
        // Positions before 1 are clipped; e.g. start 0 with length 3 gives end 3, from 0, and the
        // first two characters.
        int from = (int) Math.max(1, first) - 1;
        if (from >= s.length() || end <= from + 1) {
            return "";
        }
        // Ends past the string, infinity included, are clamped to its length before the int cast.
        int to = end >= s.length() + 1 ? s.length() : (int) end - 1;
        return s.substring(from, to);
    }

    @Override
    public boolean isLiteral() {
        return source.isLiteral() && start.isLiteral() && (length == null || length.isLiteral());
    }

    /** XPath round: to the nearest integer, halves upwards; NaN and infinities stay. */
    private static double round(double value) {
        return Double.isNaN(value) || Double.isInfinite(value) ? value : Math.floor(value + 0.5);
    }
}
