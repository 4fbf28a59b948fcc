package com.spire.pdf.packages;

//  Part of a parsed format string
public abstract class Segment
{
    //  Render the segment
	public abstract String render(XsltContext args);
}
