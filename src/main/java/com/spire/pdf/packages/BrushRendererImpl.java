package com.spire.pdf.packages;

public class BrushRendererImpl implements BrushRenderer
{

    public BrushRendererImpl()
    {
    }

    @Override
    public ObjectDrawContext createPen(RenderingContext context)
    {
        return context.getBrush().getRenderer(context).createPen(context);
    }

    @Override
    public BrushRenderer copy()
    {
        return new BrushRendererImpl();
    }
}
