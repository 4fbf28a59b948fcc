package com.spire.pdf.packages;

public interface FlowContext
{
    void drawShape(final GraphicShape graphicShape, final ValueTransform valueTransform, final double n, final double n2, final Alignment alignment);
    
    void setRotation(final double p0);
    
    void setScale(final double p0);
    
    void setFont(final Alignment2 p0);
    
    void drawFilledShape(final GraphicShape p0, final ValueTransform p1, final double p2, final double p3, final Alignment p4, final boolean p5);
    
    double getRotation();
    
    LineBlock[] getCurves();
}
