package com.spire.pdf.packages;

/**
 * A destination in a document written by StateMessages: a page, by its index in the page tree,
 * and the point on it shown at the top left of the window, written as the array
 * [page /XYZ left top 0] (a zoom of 0 keeps the viewer's zoom).
 */
public class PageDestination
{
    private int pageIndex;
    private FloatPoint location;

    public PageDestination(int pageIndex, FloatPoint location)
    {
        this.pageIndex = pageIndex;
        this.location = location;
    }

    public int getPageIndex()
    {
        return pageIndex;
    }

    public FloatPoint getLocation()
    {
        return location;
    }

    /** Writes the destination array, naming the page by the reference to its object. */
    public void writeTo(SequenceWriter writer)
    {
        // pageIndex must name a page in the writer's page tree. The location is written as given,
        // without any change of units.
        writer.writeLine("[" + writer.pageTree.getPage(pageIndex).computeKey() + " /XYZ "
                + WriterBase.formatFloat(location.getX()) + " " + WriterBase.formatFloat(location.getY()) + " 0]");
    }
}
