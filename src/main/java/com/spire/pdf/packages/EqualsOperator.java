/*
 * XPath equality operator: passes true to the base comparison and prints "=" between operands.
 */
package com.spire.pdf.packages;

public class EqualsOperator extends EqualityOperator
{
    public EqualsOperator(XPathValue left, XPathValue right)
    {
        super(left, right, true);
    }

    public String getSeparator()
    {
        return "=";
    }
}
