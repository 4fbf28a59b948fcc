package com.spire.pdf.packages;

public final class ReferenceSegment extends Segment
{
    private ReferenceNode reference;

    public ReferenceSegment(ReferenceNode reference)
    {

        this.reference = reference;
    }

    @Override
    public String render(XsltContext context)
    {
        return context.evaluate(reference);
    }
}
