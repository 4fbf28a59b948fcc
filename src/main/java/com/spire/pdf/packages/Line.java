package com.spire.pdf.packages;

/**
 * A straight line of a page, from a start point to an end point, drawn with a pen; visitors
 * take it through visitLine.
 */
public class Line extends ContentNode {
    /**
     * Public fields, set directly by whatever builds the line; none of them is checked.
     */
    public FloatPoint start;
    public FloatPoint end;
    public ObjectDrawContext pen;

    @Override
    public void accept(ContentVisitor2 visitor) {
        // The visitor gets the line through its Line overload.
        visitor.visitLine(this);
    }
}
