package com.spire.pdf.packages;

public interface FlowContext
{
    void layoutLineNoShape(final LayoutLine graphicShape, final ValueTransform valueTransform, final double n, final double n2, final Alignment alignment);
    
    void setSpaceBefore(final double p0);
    
    void setSpaceAfter(final double p0);
    
    void alignColumns(final AlignmentKind p0);
    
    void layoutLine(final LayoutLine p0, final ValueTransform p1, final double p2, final double p3, final Alignment p4, final boolean p5);
    
    double getWidth();
    
    LineBlock[] getColumns();

    /** The column lines go into now, or null when the flow is full. */
    LineBlock getContext();
}
