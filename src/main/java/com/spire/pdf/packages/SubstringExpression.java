/*
 * Implements the XPath substring function. The constructor takes two or three argument expressions
 * from a linked argument list. evaluate turns the first argument into a string, rounds the start
 * and optional length to whole numbers and cuts the string to the 1-based range they describe.
 */
package com.spire.pdf.packages;

public class SubstringExpression extends AbstractObjectHandler {
    private XPathValue source;

    private XPathValue start;

    private XPathValue length;

    public SubstringExpression(FunctionArguments args) {
        super(args);
        // Rejects fewer than two arguments, and more than three: the right-hand clause is true
        // only when a fourth argument exists.
        if (args == null || args.getNext() == null
                || args.getNext().getNext() != null
                && args.getNext().getNext().getNext() != null) {
            throw new XPathException(DocxConverter
                    .decodeStrings(""));
        }
        source = args.getValue();
        start = args.getNext().getValue();
        if (args.getNext().getNext() != null) {
            length = args.getNext().getNext().getValue();
        }
    }

    /**
     * A missing length does not stop the expression from counting as literal.
     */
    @Override
    public boolean isLiteral() {
        return source.isLiteral() && start.isLiteral()
                && (length == null || length.isLiteral());
    }

    @Override
    public Object evaluate(EvaluationContext ctxt) {
        String src = source.asString(ctxt);
        // The start becomes a zero-based index here, and a NaN, infinite or past-the-end start
        // gives an empty string.
        double from = MathExtensions.roundHalfEven(start.asNumber(ctxt)) - 1.0;
        if (Double.isNaN(from)
                || DecimalFormatter2.isInfinite(from)
                || from >= src.length()) {
            return "";
        }
        if (length == null) {
            if (from < 0.0) {
                from = 0.0;
            }

            return StringHelper.substringFrom(src, (int) from);

        }

        double nbr = MathExtensions.roundHalfEven(length.asNumber(ctxt));

        if (Double.isNaN(nbr)) {
            return "";
        }

        // A start before the string shortens the length by the overhang: for "12345" with start 0
        // and length 3, from is -1 and nbr 3, so nbr becomes 2 and from 0, giving "12".
        if (from < 0.0 || nbr < 0.0) {
            nbr = from + nbr;
            if (nbr <= 0.0) {
                return "";
            }
            from = 0.0;
        }

        // Clamps the count to the characters left. For "12345" with start 1.5 and length 2.6,
        // half-even rounding gives from 1 and nbr 3, maxChars is 4, and the result is "234".
        double maxChars = src.length() - from;
        if (nbr > maxChars) {
            nbr = maxChars;
        }

        return StringHelper.substringCount(src, (int) from, (int) nbr);
    }

    @Override
    public String toString() {
        return StringHelper.concatAll(ResourceStrings
                .decodeString(""), source.toString(), 
                                "",
                start.toString(), "", 
                length != null ? length.toString() : "", DocxConverter
                .decodeStrings(""));
    }

    @Override
    public int getType() {
        return 1;
    }
}
