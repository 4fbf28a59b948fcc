package com.spire.pdf.packages;

public final class ReferenceSegment extends Segment
{
    private XPathExpression reference;

    public ReferenceSegment(XPathExpression reference)
    {

        this.reference = reference;
    }

    @Override
    public String render(XsltContext context)
    {
        return context.evaluateString(reference);
    }
}
