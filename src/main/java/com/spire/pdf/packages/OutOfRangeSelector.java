/*
 * Matches a number input whose value attribute, read as an int, falls below its min or above its
 * max.
 */
package com.spire.pdf.packages;

/**
 * The :out-of-range pseudo-class: a number input whose integer value lies outside its min and max (NumberInputValidator is :in-range).
 */
public class OutOfRangeSelector extends PdfOperator2
{
    public OutOfRangeSelector(Token token)
    {
        super(token);
    }

    @Override
    public boolean matches(ParseContext context)
    {
        // Only an input element with a type attribute of number and a value attribute can match.
        if (!context.getElement().getNodeName().equals("input")
                || !this.hasAttribute(context.getElement(), "type")
                || !this.hasAttributeValue(context.getElement(), "type", "number", true)
                || !this.hasAttribute(context.getElement(), "value")) {
            return false;
        }
        int[] value = new int[1];
        if (!IntParser.tryParse(this.getAttribute(context.getElement(), "value"), value)) {
            // A value that is not an integer never matches.
            return false;
        }
        // A missing or unparsable bound stays at the int limit, so it excludes nothing.
        int min = Integer.MIN_VALUE;
        int max = Integer.MAX_VALUE;
        int[] bound = new int[1];
        if (this.hasAttribute(context.getElement(), "min") && IntParser.tryParse(this.getAttribute(context.getElement(), "min"), bound)) {
            min = bound[0];
        }
        if (this.hasAttribute(context.getElement(), "max") && IntParser.tryParse(this.getAttribute(context.getElement(), "max"), bound)) {
            max = bound[0];
        }
        // Bounds are inclusive: value 15 with min 1 and max 10 matches, but value 10 does not.
        return value[0] < min || value[0] > max;
    }
}
