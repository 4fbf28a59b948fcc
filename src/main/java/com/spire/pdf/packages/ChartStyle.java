/*
 * Holds a visibility flag, a width starting at 150, and a fill brush and a line brush that are
 * each created on first request and then reused.
 */
package com.spire.pdf.packages;

public class ChartStyle
{
private BrushHandle fillBrush;
private int width = 150;
private boolean visible;
private BrushHandle lineBrush;
public boolean isVisible() {
return visible;
}
public void setVisible(boolean value) {
visible = value;
}
public int getWidth() {
return width;
}
public void setWidth(int value)
{
// Values outside 0 to 500 are ignored without an error, so the previous width stays.
if(value >= 0 && value <= 500)
{
width = value;
}
}
public BrushHandle getFillBrush()
{
if(fillBrush == null)
{
fillBrush = new BrushHandle();
}
return fillBrush;
}
public BrushHandle getLineBrush()
{
if(lineBrush == null)
{
lineBrush = new BrushHandle();
}
return lineBrush;
}
}
