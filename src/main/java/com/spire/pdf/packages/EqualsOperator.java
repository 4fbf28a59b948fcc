package com.spire.pdf.packages;

public class EqualsOperator extends ComparisonOperator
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
