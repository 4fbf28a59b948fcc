/*
 * Declares drawing onto a FlowContext, with an optional stroke flag, and setting the line width.
 */
package com.spire.pdf.packages;

public interface TextBlock2
{
    void setLineWidth(double width);
    void drawShape(FlowContext gc);
    void drawShapeWithMode(FlowContext gc, boolean stroke);
    ElementProvider getState();
    ContentNode getPath();
}
