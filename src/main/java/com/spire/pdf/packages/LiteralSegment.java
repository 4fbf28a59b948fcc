package com.spire.pdf.packages;

//  Literal text part of a format string
public final class LiteralSegment extends Segment
{
    private String text;

    public LiteralSegment(String text)
    {

        this.text = text;
    }

    @Override
    public String render(XsltContext args)
    {
        return text;
    }
}
