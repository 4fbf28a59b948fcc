/*
 * Holds one compiled expression and renders it by having the XSLT context evaluate it as a string
 * on each call.
 */
package com.spire.pdf.packages;

public final class ReferenceSegment extends Segment
{
    private NodeNavigatorBase reference;

    public ReferenceSegment(NodeNavigatorBase reference)
    {

        this.reference = reference;
    }

    @Override
    public String render(XsltContext context)
    {
        return context.evaluateString(reference);
    }
}
