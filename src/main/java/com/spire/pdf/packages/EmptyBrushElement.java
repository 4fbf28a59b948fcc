/*
 * Acts as a brush with no paint of its own: rendering and color both defer to the brush held in
 * the rendering state, with a default source or an empty color when that brush is null.
 */
package com.spire.pdf.packages;

public class EmptyBrushElement extends PdfElement2
{
    /**
     * Left empty because this element holds no color of its own to change.
     */
    @Override
    public void setStyleColor(ColorStyle styleColor)
    {
    }

    @Override
    public BrushSource render(RenderingContext brushRenderingContext)
    {
        PdfElement2 brush = brushRenderingContext.getState().getBrush();
        if (brush == null)
        {
            return BrushSource.defaultSource();
        }
        return brush.render(brushRenderingContext);
    }

    @Override
    public PdfElement2 copy()
    {
        return new EmptyBrushElement();
    }

    @Override
    public Color3 getColor(RenderingContext brushRenderingContext)
    {
        PdfElement2 brush = brushRenderingContext.getState().getBrush();
        if (brush == null)
        {
            return Color3.empty;
        }
        return brush.getColor(brushRenderingContext);
    }
}
